/*
 * Shows photo gallery categories as swipeable tabs, with one gallery listing page per category.
 * onCreateView inflates the layout and attaches the presenter. setUp then asks the presenter for
 * categories, which answers through setPhotoCategories or setError. isLoading keeps the retry
 * button from starting a second request while one is running. The first display and each tab
 * selection send a screen-name event through the presenter.
 */
package com.solrinix.ntvspor.ui.main.photo

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.data.network.error.NetworkError
import com.solrinix.ntvspor.data.network.model.response.photovideo.SubMenuListItemModel
import com.solrinix.ntvspor.ui.base.BaseFragment
import com.solrinix.ntvspor.ui.base.BaseTabsPagerAdapter
import com.solrinix.ntvspor.ui.news.galleries.GalleryNewsListingFragment
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject

class PhotoFragment : BaseFragment(), PhotoContract.View {

    /**
     * True from the start of a request until setError or setPhotoCategories clears it; only the
     * retry button checks it.
     */
    private var isLoading = false

    private lateinit var root: View

    @Inject
    lateinit var presenter: PhotoContract.Presenter<PhotoContract.View>

    /**
     * Called on an existing instance; it returns a new fragment with an empty argument bundle and
     * does not use the receiver.
     */
    fun newInstance(): PhotoFragment {
        val fragment = PhotoFragment()
        val bundle = Bundle()
        fragment.arguments = bundle
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
        }
    }

    override fun onStart() {
        super.onStart()
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so the layout root's params are not resolved against
        // container.
        root = inflater.inflate(R.layout.fragment_photo, null)

        // Without an activity component, the presenter is neither injected nor attached.
        activityComponent?.let {
            it.inject(this)
            presenter.onAttach(this)
        }
        return root
    }

    override fun setUp(view: View) {

        // The retry button swaps the no-data view for the progress bar on every tap; only the
        // request itself is skipped while isLoading is true.
        requireView().findViewById<CardView>(R.id.try_again_button).setOnClickListener {
            requireView().findViewById<View>(R.id.no_data_layout).visibility = View.GONE
            requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
            if (!isLoading) {
                isLoading = true
                presenter.onViewPrepared()
            }
        }
        // isLoading is set before each request and cleared again by setError or setPhotoCategories.
        isLoading = true
        presenter.onViewPrepared()

    }

    override fun onPresenterAttached() {
        super.onPresenterAttached()
    }

    /**
     * The flag is cleared before the view lookup, so retry still works if that lookup throws; a
     * missing view is swallowed by the catch.
     */
    override fun setError(networkError: NetworkError) {
        isLoading = false
        try {
            requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
            requireView().findViewById<View>(R.id.no_data_layout).visibility = View.VISIBLE
        } catch (e: Exception) {
        }
    }

    override fun setPhotoCategories(categories: List<SubMenuListItemModel>) {

        // A result that arrives after the fragment has left its activity is dropped, and isLoading
        // then stays true.
        if (activity == null) return
        if(!isAdded) return

        isLoading = false
        requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
        requireView().findViewById<View>(R.id.no_data_layout).visibility = View.GONE

        // Only the visible page is resumed; the others are kept at a lower lifecycle state.
        val pagerAdapter = BaseTabsPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)

        // List order becomes tab order, and each page gets the category id as a string and the
        // category title as its tab label.
        categories.forEach { item ->
            val fragment = GalleryNewsListingFragment().newInstance(0, item.id.toString())
            pagerAdapter.addFragment(fragment, item.title)
        }
        // With a limit equal to the count, every page stays alive once created; for example, 5
        // categories give a limit of 5. ViewPager raises a count of 0 to its default of 1.
        requireView().findViewById<ViewPager>(R.id.news_view_pager).offscreenPageLimit = categories.size
        requireView().findViewById<ViewPager>(R.id.news_view_pager).adapter = pagerAdapter

        requireView().findViewById<TabLayout>(R.id.news_tab).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.news_view_pager))

        // The first page is logged here because onPageSelected is not called for the initially
        // shown page.
        presenter.sendGAData(requireActivity(), "Tümü")
        requireView().findViewById<ViewPager>(R.id.news_view_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The position indexes categories directly because the pages were added in the
                // same order.
                presenter.sendGAData(requireActivity(), categories[position].title)
            }
        })

    }

    override fun onResume() {
        super.onResume()
    }
}
