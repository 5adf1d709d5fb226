/*
 * Shows the video categories as pager tabs, with one gallery listing per category. onCreateView
 * inflates the layout, injects the presenter and attaches it. setUp starts the category request,
 * and the presenter answers with setVideoCategories or setError. The first request and the retry
 * button share isLoading, so taps during a pending request send nothing more. Each tab selection
 * is reported to analytics through the presenter.
 */
package com.solrinix.ntvspor.ui.main.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.data.network.error.NetworkError
import com.solrinix.ntvspor.data.network.model.response.photovideo.SubMenuListItemModel
import com.solrinix.ntvspor.ui.base.BaseFragment
import com.solrinix.ntvspor.ui.base.BaseTabsPagerAdapter
import com.solrinix.ntvspor.ui.news.galleries.GalleryNewsListingFragment
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_photo.*

class VideoFragment : BaseFragment(), VideoContract.View {

    // Set to true when a request starts and back to false when either answer arrives.
    private var isLoading = false

    @Inject
    lateinit var presenter: VideoContract.Presenter<VideoContract.View>
    private lateinit var root: android.view.View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = arguments
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): android.view.View? {
        root = inflater.inflate(R.layout.fragment_photo, null)
        val activityComponent = activityComponent
        if (activityComponent != null) {
            activityComponent.inject(this)
            presenter.onAttach(this)
        }

        return root
    }

    override fun setUp(view: android.view.View) {

        // The retry button always shows the spinner, but it sends a request only when none is
        // pending.
        try_again_button.setOnClickListener {
            no_data_layout.visibility = android.view.View.GONE
            progress.visibility = android.view.View.VISIBLE
            if (!isLoading) {
                isLoading = true
                presenter.onViewPrepared()
            }
        }
        // Set before each request. Cleared only by setVideoCategories or setError.
        isLoading = true
        presenter.onViewPrepared()
    }

    override fun onPresenterAttached() {
        super.onPresenterAttached()
    }

    override fun setVideoCategories(categories: MutableList<SubMenuListItemModel>) {
        // An answer that arrives while the fragment is not attached is ignored. Past this point
        // the code needs the views, childFragmentManager and requireActivity.
        if (activity == null) {
            return
        }
        if (!isAdded) {
            return
        }
        isLoading = false
        progress.visibility = android.view.View.GONE
        no_data_layout.visibility = android.view.View.GONE
        // With this behaviour only the visible tab is resumed, and the other pages stay at
        // STARTED.
        val pagerAdapter = BaseTabsPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        // Pages are added in the same order as categories, and onPageSelected depends on that when
        // it looks up categories by position.
        categories.forEach {
            if (it.id == 3) {
                pagerAdapter.addFragment(GalleryNewsListingFragment().newInstance(1, it.id.toString(), true), it.title)
            } else {
                pagerAdapter.addFragment(GalleryNewsListingFragment().newInstance(1, it.id.toString()), it.title)
            }
        }
        // With the limit set to the category count, every page is kept alive. For example, with 5
        // categories all 5 listing fragments stay created.
        news_view_pager.offscreenPageLimit = categories.size
        news_view_pager.adapter = pagerAdapter
        news_tab.setupWithViewPager(news_view_pager)
        // The page listener is added afterwards and does not report the page that is open at
        // first, so the opening view is logged here under a fixed name.
        presenter.sendGAData(requireActivity(), "Tümü")
        news_view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // position is the index of the tab, so it picks the category that was added for
                // that page.
                presenter.sendGAData(requireActivity(), categories[position].title)

            }

        })

    }

    override fun setError(networkError: NetworkError) {
        // As in setVideoCategories, an error that arrives after the fragment is detached is dropped.
        if (activity == null || !isAdded) return
        isLoading = false
        progress.visibility = android.view.View.GONE
        // The no-data layout holds try_again_button, which restarts the request.
        no_data_layout.visibility = android.view.View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
    }

    // Returns a new fragment with an empty argument bundle, and this instance itself is left
    // unchanged.
    fun newInstance(): VideoFragment {
        val fragment = VideoFragment()
        val args = Bundle()
        fragment.arguments = args
        return fragment
    }


}
