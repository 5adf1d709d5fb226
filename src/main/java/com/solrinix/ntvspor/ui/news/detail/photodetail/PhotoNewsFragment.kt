/*
 * Shows a photo gallery detail screen and its ads. onCreate reads a news or gallery listing model
 * from the arguments and sets type from it. setUp uses type to pick the id it hands to the
 * injected presenter. The presenter answers through setPhotoDetail or setError. setPhotoDetail
 * stores the response, wires the share buttons, loads ads through setAds and joins the gallery
 * adapter and the other-contents adapter in one ConcatAdapter, reporting analytics whenever the
 * last visible row changes. Photo taps open a full-screen viewer over the stored response, and
 * onResume shows a loaded interstitial at most once per fragment instance.
 */
package com.solrinix.ntvspor.ui.news.detail.photodetail

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.solrinix.ntvspor.R
import com.solrinix.ntvspor.data.model.GAdItemModel
import com.solrinix.ntvspor.data.network.error.NetworkError
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.data.network.model.response.photovideo.PhotoDetailResponseModel
import com.solrinix.ntvspor.data.network.model.response.photovideo.PhotoNewsDetailItemModel
import com.solrinix.ntvspor.data.network.model.response.photovideo.PhotoNewsListingItemModel
import com.solrinix.ntvspor.data.network.model.response.photovideo.VideoNewsOtherContentModel
import com.solrinix.ntvspor.ui.base.BaseActivity
import com.solrinix.ntvspor.ui.base.BaseFragment
import com.solrinix.ntvspor.ui.news.detail.NewsDetailActivity
import com.solrinix.ntvspor.ui.news.listing.OtherNewsSectionAdapter
import com.solrinix.ntvspor.ui.news.listing.OtherVideosListAdapter
import com.solrinix.ntvspor.util.ShareUtils
import com.solrinix.ntvspor.util.extensions.Utility
import com.solrinix.ntvspor.util.helpers.AdProvider
import com.solrinix.ntvspor.util.helpers.AdvertisementHelper
import com.solrinix.ntvspor.util.helpers.GemiusHelper
import com.solrinix.ntvspor.util.view.ImageViewerOverlayView
import com.solrinix.ntvspor.util.view.MarginItemDecoration
import com.solrinix.ntvspor.util.view.animator.ExpandableItemAnimator
import com.stfalcon.imageviewer.StfalconImageViewer

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_photo_news_detail.view.*

class PhotoNewsFragment : BaseFragment(), PhotoNewsContract.View,
        PhotoGalleryListAdapter.PhotoClickListener, OtherVideosListAdapter.OtherVideosClickListener {

    // Injected in onCreateView, where it is also given this fragment as its view; getPhotoDetail
    // and the analytics calls go through it.
    @Inject
    lateinit var presenter: PhotoNewsContract.Presenter<PhotoNewsContract.View>

    private lateinit var root: View
    private var concatAdapter: ConcatAdapter? = null
    private var photoGalleryListAdapter: PhotoGalleryListAdapter? = null
    // Assigned in openViewer; the overlay's dismiss callback reads it only when clicked, by which
    // time it has been set.
    private lateinit var viewer: StfalconImageViewer<PhotoNewsDetailItemModel>
    private var overlayView: ImageViewerOverlayView? = null
    // Holds the last response handed to setPhotoDetail; photo taps, the overlay caption, setAds
    // and the analytics calls all read it, so a later response replaces what they see.
    private var photoDetailResponseModel: PhotoDetailResponseModel? = null
    private var fromURL: Boolean = false

    private var newsListModel: NewsListingItemModel? = null
    private var photoGalleryModel: PhotoNewsListingItemModel? = null


    private var isInitialized: Boolean = false
    // Starts as "haber"; onCreate switches it to "foto" only when no news model was passed, and
    // setUp and setAds branch on it.
    private var type: String = "haber"
    // Shared by onResume and onAdAboutToLoad, so the interstitial and its ad_layout appear at most
    // once for this instance.
    private var hasInterstitialShown: Boolean = false

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager
    @Inject
    lateinit var itemDecoration: MarginItemDecoration

    private var appVersion: String? = ""
    private var catTitle: String = ""
    // setPhotoDetail sets this to false and the next onResume sets it back to true.
    private var isFirstResume = true
    // Filled by setAds; the first entry goes to ldb_container and the rest go to the gallery
    // adapter through drop(1).
    private var adList: MutableList<GAdItemModel> = mutableListOf()
    // Rebuilt on every setPhotoDetail call, holding the gallery adapter and then the
    // other-contents adapter, each only when present.
    private var concatAdapters: MutableList<RecyclerView.Adapter<RecyclerView.ViewHolder>>? =
            mutableListOf()

    companion object {

        const val NEWS_MODEL = "newsmodel"
        const val PHOTO_MODEL = "photomodel"

        const val FROM_URL = "fromurl"

    }

    // Both models are read as Serializable; FROM_URL defaults to false, and only the two-argument
    // newInstance sets it.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            newsListModel = requireArguments().getSerializable(NEWS_MODEL) as NewsListingItemModel?
            photoGalleryModel = requireArguments().getSerializable(PHOTO_MODEL) as PhotoNewsListingItemModel?
            fromURL = requireArguments().getBoolean(FROM_URL, false)
        }

        // When both models are present the news model wins, so type stays "haber".
        if (newsListModel != null) {
            type = "haber"
        } else if (photoGalleryModel != null) {
            type = "foto"
        }

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent, so the root gets no layout params from container.
        root = inflater.inflate(R.layout.fragment_photo_news_detail, null)
        // When no activity component is available, neither injection nor presenter attachment
        // happens.
        getActivityComponent()?.let {
            it.inject(this)
            presenter.onAttach(this)
        }
        return root
    }

    override fun setUp(view: View) {
        retainInstance = true

        // Reads the host app's versionName; a NameNotFoundException falls back to a fixed version
        // string.
        try {
            appVersion =
                    activity?.packageName?.let {
                        activity?.packageManager?.getPackageInfo(
                            it, 0
                        )
                    }?.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            appVersion = "2.3.2"
        }


        when (type) {
            "foto" -> {
                requireView().news_title.text = photoGalleryModel?.heading

                photoGalleryModel?.let {
                    presenter.getPhotoDetail(it.galleryID.toString(), fromURL)
                }

            }
            "haber", "article" -> {
                requireView().news_title.text = newsListModel?.contentTitle
                newsListModel?.apply {
                    // The string id is preferred; the numeric contentID is used only when
                    // contentIDString is null or empty.
                    if (Utility.isNotNullOrEmpty(contentIDString))
                        presenter.getPhotoDetail(this.contentIDString, fromURL)
                    else
                        presenter.getPhotoDetail(this.contentID.toString(), fromURL)
                }
                isInitialized = true
            }
        }


        requireView().icon_back.setOnClickListener {
            activity?.finish()
        }

        // Retry hides the error layout, shows progress and runs setUp again, which sends the
        // request again and replaces these click listeners.
        requireView().try_again_button.setOnClickListener {
            requireView().no_data_layout.visibility = View.GONE
            requireView().progress.visibility = View.VISIBLE
            setUp(view)
        }
    }


    // A member function, so callers need an instance; it still builds and returns a fresh
    // fragment. The three overloads differ only in which argument keys they set.
    fun newInstance(newsListModel: NewsListingItemModel, isFromURL: Boolean): PhotoNewsFragment {
        val fragment = PhotoNewsFragment()
        val args = Bundle()
        args.putSerializable(NEWS_MODEL, newsListModel)
        args.putBoolean(FROM_URL, isFromURL)

        fragment.arguments = args
        return fragment
    }

    fun newInstance(
        newsListModel: NewsListingItemModel
    ): PhotoNewsFragment {
        val fragment = PhotoNewsFragment()
        val args = Bundle()
        args.putSerializable(NEWS_MODEL, newsListModel)
        fragment.arguments = args
        return fragment
    }

    fun newInstance(photoListModel: PhotoNewsListingItemModel): PhotoNewsFragment {
        val fragment = PhotoNewsFragment()
        val args = Bundle()
        args.putSerializable(PHOTO_MODEL, photoListModel)
        fragment.arguments = args
        return fragment
    }

    override fun onPresenterAttached() {
        super.onPresenterAttached()
    }

    // The overlay is built before the viewer so it can be attached; on each page change its
    // caption becomes that image's description.
    private fun openViewer(
            images: List<PhotoNewsDetailItemModel>,
            startPosition: Int
    ) {
        setupOverlayView(ArrayList(), startPosition)
        viewer = StfalconImageViewer.Builder(requireActivity(), images, ::loadPosterImage)
                .withStartPosition(startPosition)
                .withOverlayView(overlayView)
                .withImageChangeListener { position ->
                    overlayView?.update(images[position].description.toString())
                }
                .show()
    }

    // The starting caption comes from the stored response's galleryItems at startPosition, the
    // same list onPhotoClick passes as images.
    private fun setupOverlayView(posters: List<String>, startPosition: Int) {
        overlayView = ImageViewerOverlayView(requireActivity())
        photoDetailResponseModel?.apply {
            overlayView!!.update(this.galleryItems[startPosition].description.toString())

        }
        overlayView?.onDismissClick = { viewer.dismiss() }
    }

    // Used as the viewer's image loader; with no activity attached nothing is loaded into iv.
    private fun loadPosterImage(iv: ImageView, poster: PhotoNewsDetailItemModel?) {
        activity?.let {
            Glide.with(it).load(poster!!.photoFullURL).into(iv)
        }
    }

    // The response can arrive after the fragment has left its activity; these guards keep
    // requireView from being reached then.
    override fun setPhotoDetail(detailModel: PhotoDetailResponseModel?) {
        if (activity == null) {
            return
        }

        if (!isAdded) {
            return
        }

        this.photoDetailResponseModel = detailModel

        requireView().news_source_date.text = detailModel?.date
        requireView().news_source_date.visibility = View.VISIBLE


        requireView().progress.visibility = View.GONE
        requireView().no_data_layout.visibility = View.GONE

        // The URL is added only when the gallery has items. Example: with no news model and a
        // response url "u", the shared text is the response title, a newline, then "u"; with no
        // items it is the title and a trailing newline.
        var photoShareURL = ""
        if (Utility.isNotNullOrEmpty(detailModel?.galleryItems)) {
            // The news model's url is preferred over the response's; if both are null, toString
            // yields the text "null".
            photoShareURL = (newsListModel?.url ?: detailModel?.url).toString()
        }
        // All four share buttons send the same title and URL text and differ only in the
        // ShareUtils method called.
        requireView().share_whatsapp.setOnClickListener {
            activity?.let {
                ShareUtils().shareWhatsapp(
                        it,
                        "${newsListModel?.contentTitle ?: detailModel?.title}\n$photoShareURL"
                )
            }
        }

        requireView().share.setOnClickListener {
            activity?.let {
                ShareUtils().shareIntent(
                        it,
                        "${newsListModel?.contentTitle ?: detailModel?.title}\n$photoShareURL"
                )
            }
        }

        requireView().share_facebook.setOnClickListener {
            activity?.let {
                ShareUtils().shareFacebook(
                        it,
                        "${newsListModel?.contentTitle ?: detailModel?.title}\n$photoShareURL"
                )
            }
        }

        requireView().share_twitter.setOnClickListener {
            activity?.let {
                ShareUtils().shareTwitter(
                        it,
                        "${newsListModel?.contentTitle ?: detailModel?.title}\n$photoShareURL"
                )
            }
        }

        this.photoDetailResponseModel = detailModel

        // Must run before the gallery adapter is built, because that adapter receives adList
        // without its first entry.
        setAds()
        // The first analytics event uses position -2 and is sent only when the fragment is already
        // resumed; the news model is preferred, and the gallery model is used only when the news
        // model is null.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            newsListModel?.let {
                presenter.sendGADataForPhotos(
                        requireActivity(),
                        photoDetailResponseModel,
                        it,
                        -2
                )
            } ?: photoGalleryModel?.let {
                presenter.sendGADataForPhotoGallery(
                        requireActivity(),
                        photoDetailResponseModel,
                        it,
                        -2
                )
            }

        }

        concatAdapters = mutableListOf()
        detailModel?.galleryItems?.let {
            photoGalleryListAdapter = PhotoGalleryListAdapter(
                requireActivity(),
                adList.drop(1),
                it,
                this
            )
        }

        // Null when the response is null or has no otherContents, so that section is then left
        // out.
        val adapter = if (detailModel != null) detailModel.otherContents?.let {
            OtherNewsSectionAdapter(
                requireContext(),
                this,
                it
            )
        } else null

        // A response without gallery items or other contents leaves out that section.
        photoGalleryListAdapter?.let { this.concatAdapters?.add(it as RecyclerView.Adapter<RecyclerView.ViewHolder>) }
        adapter?.let { this.concatAdapters?.add(it as RecyclerView.Adapter<RecyclerView.ViewHolder>) }

        // The two sections scroll as one list: gallery rows first, then the other-contents rows.
        this.concatAdapter = this.concatAdapters?.let { ConcatAdapter(it) }


        requireView().photo_gallery_recycler.addItemDecoration(itemDecoration)
        requireView().photo_gallery_recycler.itemAnimator = ExpandableItemAnimator()
        requireView().photo_gallery_recycler.adapter = this.concatAdapter
        // The injected layout manager is also what the scroll listener below queries for the last
        // visible position.
        requireView().photo_gallery_recycler.layoutManager = linearLayoutManager
        // -2 means no scroll position has been reported yet
        var lastVisibleItemPosition = -2

        // Sends analytics only when the last visible position differs from the previous report;
        // for example, small scrolls that keep row 3 last send one event, and reaching row 4 sends
        // another.
        requireView().photo_gallery_recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val position = linearLayoutManager.findLastVisibleItemPosition()
                if (position != lastVisibleItemPosition) {
                    lastVisibleItemPosition = position
                    newsListModel?.let {
                        presenter.sendGADataForPhotos(
                                requireActivity(),
                                photoDetailResponseModel,
                                it,
                                position
                        )
                    } ?: photoGalleryModel?.let {
                        presenter.sendGADataForPhotoGallery(
                                requireActivity(),
                                photoDetailResponseModel,
                                it,
                                position
                        )
                    }
                }
            }
        })
        // Replaces the title set in setUp with the title from the response.
        requireView().news_sub_content.text = Html.fromHtml(detailModel?.description)
        requireView().news_title.text = detailModel?.title

        isFirstResume = false
    }

    // Ad count is one per three gallery items, capped at 5, or 1 when the gallery is empty; for
    // example 10 items give 3, 20 give 6 then 5, and 2 items give 0.
    private fun setAds() {

        val adsCount =
                if (Utility.isNotNullOrEmpty(photoDetailResponseModel?.galleryItems))
                    (photoDetailResponseModel?.galleryItems?.size ?: 0) / 3
                else 1

        val maxAds = if (adsCount > 5) 5 else adsCount

        // catTitle is taken from the model matching type and falls back to "Genel" below when null
        // or empty.
        catTitle =
                if (type == "haber") newsListModel?.categoryTitle.toString() else photoGalleryModel?.categoryTitle.toString()

        // The ads of an earlier response are dropped first, so the list holds this response's ads.
        adList.clear()
        adList.addAll(
                AdProvider().getPhotoNewsAds(
                        (requireActivity() as BaseActivity),
                        "Foto-Galeri",
                        if (Utility.isNotNullOrEmpty(catTitle)) catTitle else "Genel",
                        maxAds,
                        photoDetailResponseModel?.adTags.toString()
                )
        )

        // The container and the ad view's old parent are both cleared first, because a view can
        // only have one parent; a null parent makes the cast throw, which is ignored.
        requireView().ldb_container.removeAllViews()

        try {
            (adList[0].adView?.parent as ViewGroup).removeAllViews()

        } catch (exception: Exception) {
        }

        // The first ad fills the top container and is requested with the "ldb" slot name.
        requireView().ldb_container.addView(adList[0].adView)
        adList[0].adView?.loadAd(
                AdvertisementHelper.getPublisherAdRequest(
                        photoDetailResponseModel?.adTags.toString(),
                        if (Utility.isNotNullOrEmpty(catTitle)) catTitle else "Genel",
                        "ldb"
                )
        )

        // The interstitial is only loaded here, with the interval from the presenter's
        // force-update data; onResume decides when it is shown.
        AdvertisementHelper.loadInterstitialAd(
                (requireActivity() as BaseActivity),
                "Foto-Galeri/${catTitle}",
                0,
                photoDetailResponseModel?.adTags.toString(),
                presenter.getForceUpdate()?.interstitialAdInterval
        )
    }

    // Shows the no-data layout whose retry button reruns setUp; the same guards as setPhotoDetail
    // apply.
    override fun setError(error: NetworkError?) {
        if (activity == null) {
            return
        }

        if (!isAdded) {
            return
        }

        requireView().no_data_layout.visibility = View.VISIBLE
        requireView().progress.visibility = View.GONE
    }

    // pos is used as the viewer's start index into the stored response's galleryItems.
    override fun onPhotoClick(galleryItem: PhotoNewsDetailItemModel, pos: Int) {
        photoDetailResponseModel?.let { openViewer(it.galleryItems, pos) }
    }

    // Wraps the tapped item in a one-element list carrying its id, content type and cover URL, and
    // passes it with the id string to NewsDetailActivity.
    override fun onOtherVideoClick(video: VideoNewsOtherContentModel) {
        val contentIdList = arrayListOf<NewsListingItemModel>()
        val model = NewsListingItemModel().apply {
            this.contentID = video.id
            this.contentType = video.contentType
            this.coverPictureURL = video.imageUrl
        }
        contentIdList.add(model)

        // Starts only while the host activity is not finishing; any exception from the launch is
        // ignored.
        if (!activity?.isFinishing!!) {
            try {
                activity?.let {
                    it.startActivity(
                            NewsDetailActivity.newIntentwList(

                                requireActivity(),
                                    video.id.toString(),
                                    contentIdList
                            )
                    )
                }

            } catch (e: Exception) {

            }
        }
    }

    // A page view is sent on every resume; the interstitial is shown only if it has loaded and has
    // not yet been shown here.
    override fun onResume() {
        super.onResume()
        GemiusHelper(requireContext()).sendPageView()

        try {
            if(!hasInterstitialShown && AdvertisementHelper.hasLoadedInterstitial()) {
                // The host is cast to NewsDetailActivity so paging can be turned off while the ad
                // shows; a failed cast is caught by the outer try.
                AdvertisementHelper.showInterstitialAd(activity)
                (activity as NewsDetailActivity).setViewPagerScrollEnabled(false)

                // 500 ms after the interstitial is shown, ad_layout is hidden and
                // setViewPagerScrollEnabled receives true, reversing the false passed just before.
                Handler().postDelayed({
                    try {
                        requireView().ad_layout.visibility = View.GONE
                        (activity as NewsDetailActivity).setViewPagerScrollEnabled(true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, 500)
                hasInterstitialShown = true
            }
        } catch (e: java.lang.Exception) {
        }

        if (!isFirstResume) {
            isFirstResume = true
        }
    }

    // Makes ad_layout visible only before the interstitial has been shown; onResume hides it again
    // after showing the ad.
    fun onAdAboutToLoad() {
        try {
            if (!hasInterstitialShown) {
                requireView().ad_layout.visibility = View.VISIBLE
            }
        } catch (e: java.lang.Exception) {
        }
    }

    fun onPhotoLoad(pos: Int) {
        //nothing
    }
}
