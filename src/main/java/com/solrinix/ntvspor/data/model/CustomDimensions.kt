/*
 * Holds two groups of compile-time string constants for custom dimensions: CD_ keys, each spelled
 * with a cd_ prefix, and DIMEN_ labels in lowercase, some English and some Turkish.
 */
package com.solrinix.ntvspor.data.model

class CustomDimensions {
    companion object {
        const val CD_TITLE = "cd_title"
        const val CD_PUBLISH_DATE = "cd_publish_date"
        /**
         * The stored key is cd_published_time, so unlike its neighbours it does not simply echo
         * the constant name in lowercase.
         */
        const val CD_PUBLISH_TIME = "cd_published_time"
        const val CD_MODIFIED_DATE = "cd_modified_date"
        const val CD_MODIFIED_TIME = "cd_modified_time"
        const val CD_CONTENT_ID = "cd_content_id"
        const val CD_CONTENT_NAME = "cd_content_name"
        const val CD_AUTHOR = "cd_author"
        const val CD_EDITOR = "cd_editor"
        const val CD_TAG = "cd_tag"
        const val CD_VIDEO = "cd_video"
        const val CD_PHOTO = "cd_photo"
        const val CD_MAIN_CATEGORY = "cd_main_category"
        const val CD_SUB_CATEGORY = "cd_sub_category"
        const val CD_SUB_CATEGORY_2 = "cd_sub_category_2"
        const val CD_SUB_CATEGORY_3 = "cd_sub_category_3"
        const val CD_PAGE_TYPE = "cd_page_type"
        const val CD_CONTENT_TYPE = "cd_content_type"
        const val CD_SOURCE ="cd_source"
        const val CD_VIDEO_NAME = "cd_video_name"
        const val CD_VIDEO_COUNT = "cd_video_count"
        const val CD_LAST_EDITOR = "cd_last_editor"
        const val CD_PHOTO_COUNT = "cd_photo_count"
        const val CD_PHOTO_INDEX = "cd_photo_index"

        /**
         * DIMEN_HOME and DIMEN_HOME_TR are two distinct strings for the home page, so an equality
         * check treats them as different values.
         */
        const val DIMEN_HOME ="home"
        const val DIMEN_HOME_TR ="anasayfa"
        /**
         * Unlike the other DIMEN_ values, this one is a phrase with spaces rather than a single
         * token.
         */
        const val DIMEN_HOME_TITLE ="ntvspor haber - haberler"
        const val DIMEN_DETAIL ="detail"
        const val DIMEN_VIDEO_GALLERY ="video-galeri"
        const val DIMEN_PHOTO_GALLERY ="foto-galeri"
        const val DIMEN_MENU ="menu"
        const val DIMEN_LISTING ="listing"
        const val DIMEN_NEWS ="haber"
        const val DIMEN_PROGRAM ="program"
        const val DIMEN_LIVE ="canli-yayin"
        const val DIMEN_WIDGET ="ligler"
        const val DIMEN_SCHEDULE ="yayin-akisi"
    }
}
