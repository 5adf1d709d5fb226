package com.solrinix.ntvspor.data.network.serviceimpl

import com.solrinix.ntvspor.data.network.model.response.DefaultCategoryItems
import com.solrinix.ntvspor.data.network.model.response.common.check.CheckVersionResponseModel
import com.solrinix.ntvspor.data.network.model.response.common.check.LogoCheckResponseModel
import com.solrinix.ntvspor.data.network.model.response.livescore.LeagueInformationModel
import com.solrinix.ntvspor.data.network.model.response.menu.LeagueMenuItemModel
import com.solrinix.ntvspor.data.network.model.response.menu.MenuItemModel
import com.solrinix.ntvspor.data.network.model.response.menu.TeamMenuItemModel
import com.solrinix.ntvspor.data.network.model.response.news.NewsDetailModel
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel
import com.solrinix.ntvspor.data.network.model.response.photovideo.PhotoDetailResponseModel
import com.solrinix.ntvspor.data.network.model.response.photovideo.PhotoNewsListingItemModel
import com.solrinix.ntvspor.data.network.model.response.photovideo.SubMenuListItemModel
import com.solrinix.ntvspor.data.network.model.response.photovideo.VideoNewsDetailModel
import com.solrinix.ntvspor.data.network.model.response.photovideo.VideoNewsListingItemModel
import com.solrinix.ntvspor.data.network.model.response.team.TeamModel

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit definitions of the API requests. Relative paths are resolved against the base URL.
 */

interface MainServiceImpl {

    /**
     * Getting the force update configuration
     */
    @GET("http://config.example/forceupdate.json")
    fun checkVersion(): Observable<Response<CheckVersionResponseModel>>

    /**
     * Getting the logo configuration
     */
    @GET("http://config.example/logo.json")
    fun checkLogo(): Observable<Response<LogoCheckResponseModel>>

    /**
     * Getting Home News
     */
    @GET("SportContentsHome")
    fun getHomeNewsList(): Observable<Response<List<NewsListingItemModel>>>

    /**
     * Getting league information
     */
    @GET("LeagueInformations")
    fun getLeagueInformations(): Observable<Response<List<LeagueInformationModel>>>

    /**
     * Getting default category items
     */
    @GET("DefaultCategoryItems")
    fun getDefaultCategoryItems(): Observable<Response<DefaultCategoryItems>>

    /**
     * Getting news list related to a particular category
     */
    @GET("SportContentsMobile/{categoryId}")
    fun getCategoryNewsList(
        @Path("categoryId") categoryID: String
    ): Observable<Response<List<NewsListingItemModel>>>

    /**
     * Getting news details of a particular item
     */
    @GET("ContentDetail/{contentID}")
    fun getNewsDetail(
        @Path("contentID") contentID: String
    ): Observable<Response<NewsDetailModel>>

    /**
     * Getting News Menu
     */
    @GET("Settings/Menu")
    fun getNewsCategoryList(): Observable<Response<List<MenuItemModel>>>

    /**
     * Getting News List for tag search
     */
    @GET("Tags/{tagName}")
    fun getTagNews(@Path("tagName") tagName: String): Observable<Response<List<NewsListingItemModel>>>

    /**
     * Getting Search News List
     */
    @GET("Search")
    fun searchNews(@Query("term") searchKey: String): Observable<Response<List<NewsListingItemModel>>>

    /**
     * Getting league menu received from settings
     */
    @GET("Settings/Menu/league/{sportID}/{leagueID}")
    fun getLeagueMenu(
        @Path("sportID") sportID: String,
        @Path("leagueID") leagueID: String
    ): Observable<Response<List<LeagueMenuItemModel>>>

    /**
     * Getting team list
     */
    @GET("Sport/TeamList/{sportID}/{tournamentID}")
    fun getTeamList(
        @Path("sportID") sportID: String,
        @Path("tournamentID") tournamentID: String
    ): Observable<Response<List<TeamModel>>>

    /**
     * Getting team menu received from settings
     */
    @GET("Settings/Menu/team/{sportID}/{teamID}")
    fun getTeamMenu(
        @Path("sportID") sportID: String,
        @Path("teamID") teamID: String
    ): Observable<Response<List<TeamMenuItemModel>>>

    /**
     * Getting Photo Submenu
     */
    @GET("Settings/Menu/photo")
    fun getPhotoSubMenu(): Observable<Response<List<SubMenuListItemModel>>>

    /**
     * Getting Photo Gallery Details
     */
    @GET("GetPhotoGallery/{contentID}")
    fun getPhotoDetail(
        @Path("contentID") contentId: String
    ): Observable<Response<PhotoDetailResponseModel>>

    /**
     * Getting Photo Gallery Menu Details
     */
    @GET("PhotoGalleries/{menuID}")
    fun getPhotoGalleryMenuDetail(
        @Path("menuID") menuID: String
    ): Observable<Response<List<PhotoNewsListingItemModel>>>

    /**
     * Getting Video Submenu
     */
    @GET("Settings/Menu/video")
    fun getVideoSubMenu(): Observable<Response<List<SubMenuListItemModel>>>

    /**
     * Getting Video Details
     */
    @GET("Video/{contentID}")
    fun getVideoDetail(
        @Path("contentID") contentId: String
    ): Observable<Response<VideoNewsDetailModel>>

    /**
     * Getting Video Gallery Menu Details
     */
    @GET("VideoGalleries/GetVideosByCategory/{menuID}")
    fun getVideoGalleryMenuDetail(
        @Path("menuID") menuID: String
    ): Observable<Response<List<VideoNewsListingItemModel>>>
}
