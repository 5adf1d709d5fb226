/*
 * Shows the main menu screen. After injection, the presenter is attached and onPresenterAttached
 * asks it to load the menu, whose entries arrive in setCategoryList. Each top-level entry gets its
 * own MenuListAdapter, and all of them are chained in one ConcatAdapter so a single RecyclerView
 * scrolls through every section. Clicks return through MenuCategoryClickListener: a top-level
 * click opens that entry's detail screen, while a sub-item click first finds the parent entry
 * holding it. Footer icons open other apps by package name or fall back to their store page.
 */
package com.solrinix.ntvspor.ui.main.menu

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.data.model.MenuContentTypes
import com.solrinix.ntvspor.data.network.model.response.menu.MenuItemModel
import com.solrinix.ntvspor.ui.base.BaseFragment
import com.solrinix.ntvspor.ui.category.CategoryDetailActivity
import com.solrinix.ntvspor.ui.league.LeagueDetailActivity
import com.solrinix.ntvspor.ui.main.MainActivity
import com.solrinix.ntvspor.ui.main.menu.adapter.MenuListAdapter
import com.solrinix.ntvspor.ui.team.TeamDetailActivity
import com.solrinix.ntvspor.util.extensions.Utility
import com.solrinix.ntvspor.util.helpers.GemiusHelper
import com.solrinix.ntvspor.util.view.animator.ExpandableItemAnimator
import javax.inject.Inject

class MenuFragment : BaseFragment(), MenuListAdapter.MenuCategoryClickListener, MenuContract.View {

    @Inject
    lateinit var presenter: MenuContract.Presenter<MenuContract.View>

    private var categoryListAdapter: ConcatAdapter? = null
    /**
     * Holds every top-level entry received so far, so sub-item clicks can find their parent. It is
     * only appended to here.
     */
    private val categoryList = mutableListOf<MenuItemModel>()
    private lateinit var root: android.view.View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        arguments?.apply {
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View {
        root = inflater.inflate(R.layout.fragment_menu, null)
        // Injection must run before onAttach because presenter is a lateinit field filled by the
        // component. If the component is null, neither step happens.
        getActivityComponent()?.let {
            it.inject(this)
            presenter.onAttach(this)
        }
        return root
    }

    /**
     * Views are looked up through requireView, which throws unless the fragment's view has been
     * created.
     */
    override fun setUp(view: android.view.View) {
        GemiusHelper(requireContext()).sendPageView()
        requireView().findViewById<ImageView>(R.id.menu_ntvhava).setOnClickListener {
            openNTVApps("com.basarimobile.android.ntvhava")
        }
        requireView().findViewById<ImageView>(R.id.menu_ntvspor).setOnClickListener {
            openNTVApps("com.solrinix.ntvspor")
        }
        requireView().findViewById<ImageView>(R.id.menu_ntvradyo).setOnClickListener {
            openNTVApps("com.motiwe.ntv")
        }
        // The cast means this click throws ClassCastException when the fragment is hosted by any
        // activity other than MainActivity.
        requireView().findViewById<RelativeLayout>(R.id.menu_settings).setOnClickListener {
            (activity as MainActivity).openMenuSettings()
        }
    }

    override fun onPresenterAttached() {
        super.onPresenterAttached()
        // The menu is requested first, then analytics are sent; analytics are skipped if the
        // fragment has no activity.
        presenter.onViewPrepared()
        activity?.let { presenter.sendGAData(it) }
    }

    override fun setCategoryList(categories: MutableList<MenuItemModel>) {
        // requireContext and requireView below throw when the fragment is detached, so the method
        // returns early instead of building the list.
        if (activity == null) return

        if (!isAdded) return

        requireView().findViewById<ProgressBar>(R.id.menu_progress).visibility = View.GONE

        categoryList.addAll(categories)
        // With view types not isolated, each child adapter's type values are used as they are, so
        // rows of the same type from different sections share one view-holder pool. This requires
        // every section adapter to mean the same layout by the same type value.
        categoryListAdapter = ConcatAdapter(ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
            categories.map { menu -> MenuListAdapter(requireContext(), menu, this) })
        requireView().findViewById<RecyclerView>(R.id.category_recycler).apply {
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = ExpandableItemAnimator()
            adapter = categoryListAdapter
        }
        // The settings row appears 500 ms after the list. The try block absorbs the exception
        // requireView throws if the view is gone by then.
        Handler().postDelayed({
            try {
                requireView().findViewById<RelativeLayout>(R.id.menu_settings).visibility = View.VISIBLE
            } catch (e: Exception) {
                // no Implementation required
            }
        }, 500)
    }

    /**
     * A sub-item click opens a screen only when some entry with non-empty items contains the
     * clicked item, found by equality. A null or unmatched menuType opens nothing.
     */
    override fun onCategoryClick(category: MenuItemModel?, position: Int) {
        when (category?.menuType) {
            MenuContentTypes.CATEGORY.menuName -> {
                categoryList.filter { menuItem ->
                    Utility.isNotNullOrEmpty(menuItem.items)
                }.firstOrNull { menuItem -> menuItem.items.contains(category) }?.let {
                    startActivity(CategoryDetailActivity.newIntent(requireContext(), it, position))
                }
            }
            MenuContentTypes.LEAGUE.menuName -> {
                categoryList.filter { menuItem ->
                    Utility.isNotNullOrEmpty(menuItem.items)
                }.firstOrNull { menuItem -> menuItem.items.contains(category) }?.let {
                    // A league sub-item opens with both the clicked league and its parent entry.
                    startActivity(LeagueDetailActivity.newIntent(requireContext(), category, it))
                }

            }
            MenuContentTypes.TEAM.menuName -> {
                categoryList.filter { menuItem ->
                    Utility.isNotNullOrEmpty(menuItem.items)
                }.firstOrNull { menuItem -> menuItem.items.contains(category) }?.let {
                    // This overwrites the clicked item's title with its parent's title. The item
                    // is the same object held inside categoryList, so the change persists for
                    // later clicks.
                    category.title = it.title
                    startActivity(TeamDetailActivity.newIntent(requireContext(), category))
                }
            }
        }
    }

    /**
     * Top-level entries open directly with tab position 0. VIDEO_CATEGORY is handled only here and
     * passes the extra true flag.
     */
    override fun onMainCategoryClick(category: MenuItemModel?) {
        when (category?.menuType) {
            MenuContentTypes.CATEGORY.menuName -> startActivity(CategoryDetailActivity.newIntent(requireContext(), category, 0))
            MenuContentTypes.VIDEO_CATEGORY.menuName -> startActivity(CategoryDetailActivity.newIntent(requireContext(), category, 0, true))
            MenuContentTypes.LEAGUE.menuName -> startActivity(LeagueDetailActivity.newIntent(requireContext(), category, category))
            MenuContentTypes.TEAM.menuName -> startActivity(TeamDetailActivity.newIntent(requireContext(), category))
        }
    }

    /**
     * Uses the installed app's launch intent when there is one, and otherwise a market: details
     * view for the package. Any failure from startActivity, such as no activity able to handle the
     * intent, is swallowed, so the tap silently does nothing.
     */
    private fun openNTVApps(packageName: String) {
        var launchIntent: Intent? = context?.packageManager?.getLaunchIntentForPackage(packageName)
        if (launchIntent == null) {
            try {
                launchIntent = Intent(android.content.Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            } catch (ignored: Exception) {
            }
        }
        try {
            startActivity(launchIntent)
        } catch (ignored: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Returns a new fragment with an empty arguments bundle attached.
     */
    fun newInstance(): MenuFragment {
        val fragment = MenuFragment()
        val args = Bundle()
        fragment.arguments = args

        return fragment
    }
}
