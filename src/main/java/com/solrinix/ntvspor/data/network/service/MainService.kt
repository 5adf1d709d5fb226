/*
 * Exposes the app's network reads as callback-style calls. Each public method wraps one
 * MainServiceImpl call in a lambda and passes it, with the caller's ServiceCallback, to getRequest
 * from ApiService. It then returns the Disposable that getRequest gives back. Because of the
 * lambda, getRequest makes the impl call, not the method body here. Callers keep the returned
 * Disposable so they can cancel the pending request with dispose(). Apart from the injected impl,
 * the class holds no state between calls.
 */
package com.solrinix.ntvspor.data.network.service

import com.solrinix.ntvspor.data.network.error.ServiceCallback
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
import com.solrinix.ntvspor.data.network.serviceimpl.MainServiceImpl
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response

/**
 * There is one instance per injection graph, so every caller shares the same MainServiceImpl.
 */
@Singleton
class MainService @Inject constructor(
    private val mainServiceImpl: MainServiceImpl
) : ApiService {

    /**
     * The callback is typed with Retrofit's Response, so it receives the HTTP wrapper (status,
     * headers, body) and not only the list. Every method here follows the same pattern.
     */
    fun getNewsCategoryList(callback: ServiceCallback<Response<List<MenuItemModel>>>): Disposable {
        return getRequest(callback) { mainServiceImpl.getNewsCategoryList() }
    }

    fun getDefaultCategoryItems(callback: ServiceCallback<Response<DefaultCategoryItems>>): Disposable {
        return getRequest(callback) { mainServiceImpl.getDefaultCategoryItems() }
    }

    fun getLeagueInformations(callback: ServiceCallback<Response<List<LeagueInformationModel>>>): Disposable {
        return getRequest(callback) { mainServiceImpl.getLeagueInformations() }
    }

    /**
     * menuID is forwarded unchanged, with no blank or format check here, so an empty string goes
     * straight to the impl.
     */
    fun getPhotoGalleryMenuDetail(
        menuID: String,
        callback: ServiceCallback<Response<List<PhotoNewsListingItemModel>>>
    ): Disposable {
        return getRequest(callback) { mainServiceImpl.getPhotoGalleryMenuDetail(menuID) }
    }

    fun getVideoGalleryMenuDetail(
        menuID: String,
        callback: ServiceCallback<Response<List<VideoNewsListingItemModel>>>
    ): Disposable {
        return getRequest(callback) { mainServiceImpl.getVideoGalleryMenuDetail(menuID) }
    }

    fun getHomeNewsList(callback: ServiceCallback<Response<List<NewsListingItemModel>>>): Disposable {
        return getRequest(callback) { mainServiceImpl.getHomeNewsList() }
    }

    fun getCategoryNewsList(
        categoryID: String,
        callback: ServiceCallback<Response<List<NewsListingItemModel>>>
    ): Disposable {
        return getRequest(callback) { mainServiceImpl.getCategoryNewsList(categoryID) }
    }

    fun getPhotoSubMenu(callback: ServiceCallback<Response<List<SubMenuListItemModel>>>): Disposable {
        return getRequest(callback) { mainServiceImpl.getPhotoSubMenu() }
    }

    fun getVideoSubMenu(callback: ServiceCallback<Response<List<SubMenuListItemModel>>>): Disposable {
        return getRequest(callback) { mainServiceImpl.getVideoSubMenu() }
    }

    /**
     * contentID keys the detail fetch. News, video and photo detail follow the same pattern, and
     * only the response model differs.
     */
    fun getNewsDetail(
        contentID: String,
        callback: ServiceCallback<Response<NewsDetailModel>>
    ): Disposable {
        return getRequest(callback) { mainServiceImpl.getNewsDetail(contentID) }
    }

    fun getVideoDetail(
        contentID: String,
        callback: ServiceCallback<Response<VideoNewsDetailModel>>
    ): Disposable {
        return getRequest(callback) { mainServiceImpl.getVideoDetail(contentID) }
    }

    fun getPhotoDetail(
        contentID: String,
        callback: ServiceCallback<Response<PhotoDetailResponseModel>>
    ): Disposable {
        return getRequest(callback) { mainServiceImpl.getPhotoDetail(contentID) }
    }

    fun getTagNews(tagName: String, callback: ServiceCallback<Response<List<NewsListingItemModel>>>): Disposable {
        return getRequest(callback) { mainServiceImpl.getTagNews(tagName) }
    }

    /**
     * The public name differs from the impl method it calls, searchNews. searchKey is passed
     * as-is, with no trimming.
     */
    fun getSearchNews(searchKey: String, callback: ServiceCallback<Response<List<NewsListingItemModel>>>): Disposable {
        return getRequest(callback) { mainServiceImpl.searchNews(searchKey) }
    }

    /**
     * This method takes teamID before sportID, but the impl takes sportID first. The swap on the
     * call line must be kept if either signature changes.
     */
    fun getTeamMenu(
        teamID: String,
        sportID: String,
        callback: ServiceCallback<Response<List<TeamMenuItemModel>>>
    ): Disposable {
        return getRequest(callback) { mainServiceImpl.getTeamMenu(sportID, teamID) }
    }

    /**
     * This uses the same reordering as getTeamMenu: leagueID comes first here and second in the
     * impl call.
     */
    fun getLeagueMenu(
        leagueID: String,
        sportID: String,
        callback: ServiceCallback<Response<List<LeagueMenuItemModel>>>
    ): Disposable {
        return getRequest(callback) { mainServiceImpl.getLeagueMenu(sportID, leagueID) }
    }

    /**
     * Unlike the two menu calls, the order here matches the impl (sportID then tournamentID), so
     * no swap is needed.
     */
    fun getTeamList(
        sportID: String,
        tournamentID: String,
        callback: ServiceCallback<Response<List<TeamModel>>>
    ): Disposable {
        return getRequest(callback) { mainServiceImpl.getTeamList(sportID, tournamentID) }
    }

    /**
     * checkVersion and checkLogo take no arguments and return single models rather than lists.
     */
    fun checkVersion(callback: ServiceCallback<Response<CheckVersionResponseModel>>): Disposable {
        return getRequest(callback) { mainServiceImpl.checkVersion() }
    }

    fun checkLogo(callback: ServiceCallback<Response<LogoCheckResponseModel>>): Disposable {
        return getRequest(callback) { mainServiceImpl.checkLogo() }
    }
}
