/*
 * Builds the parameter Bundles for screen views. Every public method goes through screen, which
 * fills the title, page type, main category and sub category keys. Detail methods then add content
 * keys with apply. Each video and photo overload pair differs only in which list model gives the
 * sub category, so each pair shares one private builder. No state is kept, and the bundles are
 * only returned, never sent.
 */
package com.solrinix.ntvspor.util.helpers

import android.os.Bundle
import com.solrinix.ntvspor.data.model.CustomDimensions
import com.solrinix.ntvspor.data.network.model.response.news.NewsDetailModel
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.data.network.model.response.photovideo.PhotoDetailResponseModel
import com.solrinix.ntvspor.data.network.model.response.photovideo.PhotoNewsListingItemModel
import com.solrinix.ntvspor.data.network.model.response.photovideo.VideoNewsDetailModel
import com.solrinix.ntvspor.data.network.model.response.photovideo.VideoNewsListingItemModel

/**
 * Builds the custom dimensions sent with "screen_view". The presenters log cd_title as the
 * screen name.
 */
class GAHelper {

    fun logHome(): Bundle = screen(
        CustomDimensions.DIMEN_HOME_TITLE, CustomDimensions.DIMEN_HOME, CustomDimensions.DIMEN_HOME_TR
    )

    fun logMenu(): Bundle = screen(CustomDimensions.DIMEN_MENU, CustomDimensions.DIMEN_MENU, CustomDimensions.DIMEN_MENU)

    fun logWidget(): Bundle = screen(CustomDimensions.DIMEN_WIDGET, CustomDimensions.DIMEN_LISTING, CustomDimensions.DIMEN_WIDGET)

    /**
     * The category name is both title and main category. For example, "Futbol" gives title
     * "Futbol", page type listing and main category "Futbol".
     */
    fun logCategoryDetail(category: String): Bundle = screen(category, CustomDimensions.DIMEN_LISTING, category)

    /**
     * The title joins the gallery constant and the tab: tab "Futbol" gives DIMEN_PHOTO_GALLERY
     * followed by " - Futbol". The tab is also the sub category.
     */
    fun logPhotoListing(tabName: String): Bundle = screen(
        "${CustomDimensions.DIMEN_PHOTO_GALLERY} - $tabName", CustomDimensions.DIMEN_LISTING,
        CustomDimensions.DIMEN_PHOTO_GALLERY, tabName
    )

    /**
     * Same as the photo listing, except that a live tab changes the page type from listing to
     * live.
     */
    fun logVideoListing(tabName: String, isLive: Boolean): Bundle = screen(
        "${CustomDimensions.DIMEN_VIDEO_GALLERY} - $tabName",
        if (isLive) CustomDimensions.DIMEN_LIVE else CustomDimensions.DIMEN_LISTING,
        CustomDimensions.DIMEN_VIDEO_GALLERY, tabName
    )

    /**
     * The detail wins where both models have a value: the title falls back to the list title, and
     * the content id to the list's id string. The main category comes from the detail, the sub
     * category from the list item.
     */
    fun logNewsDetail(newsDetail: NewsDetailModel, newsListModel: NewsListingItemModel): Bundle =
        screen(
            newsDetail.contentTitle ?: newsListModel.contentTitle, CustomDimensions.DIMEN_DETAIL,
            newsDetail.categoryTitle, newsListModel.categoryTitle
        ).apply {
            putString(CustomDimensions.CD_CONTENT_TYPE, CustomDimensions.DIMEN_NEWS)
            putString(CustomDimensions.CD_CONTENT_ID, newsDetail.contentID?.toString() ?: newsListModel.contentIDString)
            // Tags are joined by a comma with no space, so titles A and B give "A,B". A null tag
            // list stores null under the key.
            putString(CustomDimensions.CD_TAG, newsDetail.tags?.joinToString(",") { it.title })
            putString(CustomDimensions.CD_SOURCE, newsDetail.newsSource)
            putString(CustomDimensions.CD_MODIFIED_DATE, newsDetail.updateDate)
        }

    fun logVideoNewsDetail(videoDetail: VideoNewsDetailModel, newsListModel: NewsListingItemModel): Bundle =
        videoDetail(videoDetail, newsListModel.categoryTitle)

    fun logVideoNewsDetail(videoDetail: VideoNewsDetailModel, videoListModel: VideoNewsListingItemModel): Bundle =
        videoDetail(videoDetail, videoListModel.categoryTitle)

    fun logPhotoNewsDetail(photoDetail: PhotoDetailResponseModel, newsListModel: NewsListingItemModel, index: Int): Bundle =
        photoDetail(photoDetail, newsListModel.categoryTitle, index)

    fun logPhotoNewsDetail(photoDetail: PhotoDetailResponseModel, photoListModel: PhotoNewsListingItemModel, index: Int): Bundle =
        photoDetail(photoDetail, photoListModel.categoryTitle, index)

    /**
     * The main category is always the video gallery constant. The list's category becomes the sub
     * category, and the heading is both title and video name.
     */
    private fun videoDetail(detail: VideoNewsDetailModel, subCategory: String?): Bundle =
        screen(detail.heading, CustomDimensions.DIMEN_DETAIL, CustomDimensions.DIMEN_VIDEO_GALLERY, subCategory).apply {
            putString(CustomDimensions.CD_CONTENT_TYPE, CustomDimensions.DIMEN_VIDEO_GALLERY)
            putString(CustomDimensions.CD_CONTENT_ID, detail.videoID?.toString())
            putString(CustomDimensions.CD_VIDEO_NAME, detail.heading)
            putString(CustomDimensions.CD_MODIFIED_DATE, detail.date)
        }

    private fun photoDetail(detail: PhotoDetailResponseModel, subCategory: String?, index: Int): Bundle =
        screen(detail.title, CustomDimensions.DIMEN_DETAIL, CustomDimensions.DIMEN_PHOTO_GALLERY, subCategory).apply {
            putString(CustomDimensions.CD_CONTENT_TYPE, CustomDimensions.DIMEN_PHOTO_GALLERY)
            putString(CustomDimensions.CD_CONTENT_ID, detail.galleryID?.toString())
            // The index is stored as the caller passes it, with no check against the count.
            putInt(CustomDimensions.CD_PHOTO_COUNT, detail.galleryItems.size)
            putInt(CustomDimensions.CD_PHOTO_INDEX, index)
            putString(CustomDimensions.CD_MODIFIED_DATE, detail.date)
        }

    /**
     * subCategory defaults to null, so home, menu, widget and category screens still write the sub
     * category key, with a null value.
     */
    private fun screen(title: String?, pageType: String, mainCategory: String?, subCategory: String? = null): Bundle {
        val bundle = Bundle()
        bundle.putString(CustomDimensions.CD_TITLE, title)
        bundle.putString(CustomDimensions.CD_PAGE_TYPE, pageType)
        bundle.putString(CustomDimensions.CD_MAIN_CATEGORY, mainCategory)
        bundle.putString(CustomDimensions.CD_SUB_CATEGORY, subCategory)
        return bundle
    }
}
