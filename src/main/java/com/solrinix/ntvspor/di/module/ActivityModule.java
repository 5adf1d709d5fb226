/*
 * Supplies Dagger bindings for one activity's object graph, all built around the AppCompatActivity
 * passed to the constructor. The activity feeds the Context, list layout, item spacing and
 * FragmentManager bindings. Each presenter binding takes a concrete presenter from the graph and
 * returns it typed as its contract's Presenter interface, so a view that asks for the contract
 * gets that class. Methods marked @PerActivity are cached once per component built with this
 * module, while the others run again on every injection. The constructor takes an argument, so
 * Dagger cannot create the module itself and the caller must hand it to the component.
 */
package com.solrinix.ntvspor.di.module;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrinix.ntvspor.R;
import com.solrinix.ntvspor.di.scope.ActivityContext;
import com.solrinix.ntvspor.di.scope.PerActivity;
import com.solrinix.ntvspor.ui.base.BasePresenter;
import com.solrinix.ntvspor.ui.base.MvpPresenter;
import com.solrinix.ntvspor.ui.base.MvpView;
import com.solrinix.ntvspor.ui.broadage.fragment.BroadageContract;
import com.solrinix.ntvspor.ui.broadage.fragment.BroadagePresenter;
import com.solrinix.ntvspor.ui.category.CategoryDetailContract;
import com.solrinix.ntvspor.ui.category.CategoryDetailPresenter;
import com.solrinix.ntvspor.ui.league.LeagueDetailContract;
import com.solrinix.ntvspor.ui.league.LeagueDetailPresenter;
import com.solrinix.ntvspor.ui.livescore.LiveScoreContract;
import com.solrinix.ntvspor.ui.livescore.LiveScorePresenter;
import com.solrinix.ntvspor.ui.main.MainContract;
import com.solrinix.ntvspor.ui.main.MainPresenter;
import com.solrinix.ntvspor.ui.main.home.HomeContract;
import com.solrinix.ntvspor.ui.main.home.HomePresenter;
import com.solrinix.ntvspor.ui.main.leagues.LeaguesContract;
import com.solrinix.ntvspor.ui.main.leagues.LeaguesPresenter;
import com.solrinix.ntvspor.ui.main.menu.MenuContract;
import com.solrinix.ntvspor.ui.main.menu.MenuPresenter;
import com.solrinix.ntvspor.ui.main.menu.settings.MenuSettingsContract;
import com.solrinix.ntvspor.ui.main.menu.settings.MenuSettingsPresenter;
import com.solrinix.ntvspor.ui.main.menu.settings.policies.WebContract;
import com.solrinix.ntvspor.ui.main.menu.settings.policies.WebPresenter;
import com.solrinix.ntvspor.ui.main.photo.PhotoContract;
import com.solrinix.ntvspor.ui.main.photo.PhotoPresenter;
import com.solrinix.ntvspor.ui.main.search.SearchContract;
import com.solrinix.ntvspor.ui.main.search.SearchPresenter;
import com.solrinix.ntvspor.ui.main.video.VideoContract;
import com.solrinix.ntvspor.ui.main.video.VideoPresenter;
import com.solrinix.ntvspor.ui.news.category.CategoryNewsListingContract;
import com.solrinix.ntvspor.ui.news.category.CategoryNewsListingPresenter;
import com.solrinix.ntvspor.ui.news.detail.NewsDetailContract;
import com.solrinix.ntvspor.ui.news.detail.NewsDetailPresenter;
import com.solrinix.ntvspor.ui.news.detail.contentdetail.NewsContract;
import com.solrinix.ntvspor.ui.news.detail.contentdetail.NewsPresenter;
import com.solrinix.ntvspor.ui.news.detail.photodetail.PhotoNewsContract;
import com.solrinix.ntvspor.ui.news.detail.photodetail.PhotoNewsPresenter;
import com.solrinix.ntvspor.ui.news.detail.videodetail.VideoNewsContract;
import com.solrinix.ntvspor.ui.news.detail.videodetail.VideoNewsPresenter;
import com.solrinix.ntvspor.ui.news.galleries.GalleryNewsListingContract;
import com.solrinix.ntvspor.ui.news.galleries.GalleryNewsListingPresenter;
import com.solrinix.ntvspor.ui.player.PlayerContract;
import com.solrinix.ntvspor.ui.player.PlayerPresenter;
import com.solrinix.ntvspor.ui.splash.SplashContract;
import com.solrinix.ntvspor.ui.splash.SplashPresenter;
import com.solrinix.ntvspor.ui.tag.TagDetailContract;
import com.solrinix.ntvspor.ui.tag.TagDetailPresenter;
import com.solrinix.ntvspor.ui.team.TeamDetailContract;
import com.solrinix.ntvspor.ui.team.TeamDetailPresenter;
import com.solrinix.ntvspor.ui.team.teamlist.TeamListContract;
import com.solrinix.ntvspor.ui.team.teamlist.TeamListPresenter;
import com.solrinix.ntvspor.util.rx.AppSchedulerProvider;
import com.solrinix.ntvspor.util.rx.SchedulerProvider;
import com.solrinix.ntvspor.util.view.MarginItemDecoration;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class ActivityModule {

    /**
     * The activity these bindings serve; each module instance ties its Context, activity and
     * FragmentManager bindings to the one activity it was built with.
     */
    private AppCompatActivity mActivity;

    /**
     * The caller builds the module with the current activity because Dagger cannot call a
     * constructor that needs an argument.
     */
    public ActivityModule(AppCompatActivity mActivity) {
        this.mActivity = mActivity;
    }

    @ActivityContext
    @Provides
    Context provideContext() {
        return mActivity;
    }

    /**
     * Unscoped, but it returns the same stored activity every time, so all injections see one
     * instance; the layout manager, item decoration and FragmentManager bindings below take it as
     * their parameter.
     */
    @Provides
    AppCompatActivity provideActivity() {
        return mActivity;
    }

    /**
     * Unscoped, so each injection point gets its own new CompositeDisposable and two classes
     * injected in the same activity do not share one container of subscriptions.
     */
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

    /**
     * A new AppSchedulerProvider per injection, exposed only through the SchedulerProvider
     * interface.
     */
    @Provides
    SchedulerProvider provideSchedulerProvider() {
        return new AppSchedulerProvider();
    }

    /**
     * Vertical and not reversed, so items run top to bottom from position 0. A new instance per
     * injection matters because a RecyclerView refuses a layout manager already attached to
     * another RecyclerView.
     */
    @Provides
    LinearLayoutManager provideLinearLayoutManager(AppCompatActivity activity) {
        return new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
    }

    /**
     * getDimension turns R.dimen.home_item_space into pixels for the screen density as a float,
     * and the int cast drops the fraction, so 12.75 px becomes a 12 px margin.
     */
    @Provides
    MarginItemDecoration provideItemDecoration(AppCompatActivity activity) {
        return new MarginItemDecoration((int) activity.getResources().getDimension(R.dimen.home_item_space));
    }

    /**
     * numOfColumns is not produced in this module; Dagger fills it from an int binding elsewhere
     * in the graph, and a count below 1 makes GridLayoutManager throw an IllegalArgumentException.
     */
    @Provides
    GridLayoutManager provideGridLayoutManager(AppCompatActivity activity, int numOfColumns) {
        return new GridLayoutManager(activity, numOfColumns);
    }

    /**
     * Scoped to the activity component, so every class injected from that component shares the
     * activity's support FragmentManager.
     */
    @PerActivity
    @Provides
    FragmentManager provideFragmentManager(AppCompatActivity activity) {
        return activity.getSupportFragmentManager();
    }

    @PerActivity
    @Provides
    MvpPresenter<MvpView> provideBasePresenter(BasePresenter<MvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    BroadageContract.Presenter<BroadageContract.View> provideBroadagePresenter(BroadagePresenter<BroadageContract.View> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    CategoryDetailContract.Presenter<CategoryDetailContract.View> provideCategoryDetailPresenter(CategoryDetailPresenter<CategoryDetailContract.View> presenter) {
        return presenter;
    }

    @Provides
    CategoryNewsListingContract.Presenter<CategoryNewsListingContract.View> provideCategoryNewsListingPresenter(CategoryNewsListingPresenter<CategoryNewsListingContract.View> presenter) {
        return presenter;
    }

    /**
     * Unscoped like the category listing binding above it.
     */
    @Provides
    GalleryNewsListingContract.Presenter<GalleryNewsListingContract.View> provideGalleryNewsListingPresenter(GalleryNewsListingPresenter<GalleryNewsListingContract.View> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    HomeContract.Presenter<HomeContract.View> provideHomePresenter(HomePresenter<HomeContract.View> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    LeagueDetailContract.Presenter<LeagueDetailContract.View> provideLeagueDetailPresenter(LeagueDetailPresenter<LeagueDetailContract.View> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    LeaguesContract.Presenter<LeaguesContract.View> provideLeaguesPresenter(LeaguesPresenter<LeaguesContract.View> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    LiveScoreContract.Presenter<LiveScoreContract.View> provideLiveScorePresenter(LiveScorePresenter<LiveScoreContract.View> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    MainContract.Presenter<MainContract.View> provideMainPresenter(MainPresenter<MainContract.View> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    MenuContract.Presenter<MenuContract.View> provideMenuPresenter(MenuPresenter<MenuContract.View> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    MenuSettingsContract.Presenter<MenuSettingsContract.View> provideMenuSettingsPresenter(MenuSettingsPresenter<MenuSettingsContract.View> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    NewsDetailContract.Presenter<NewsDetailContract.View> provideNewsDetailPresenter(NewsDetailPresenter<NewsDetailContract.View> presenter) {
        return presenter;
    }

    @Provides
    NewsContract.Presenter<NewsContract.View> provideNewsPresenter(NewsPresenter<NewsContract.View> presenter) {
        return presenter;
    }

    @Provides
    PhotoNewsContract.Presenter<PhotoNewsContract.View> providePhotoNewsPresenter(PhotoNewsPresenter<PhotoNewsContract.View> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    PhotoContract.Presenter<PhotoContract.View> providePhotoPresenter(PhotoPresenter<PhotoContract.View> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    PlayerContract.Presenter<PlayerContract.View> providePlayerPresenter(PlayerPresenter<PlayerContract.View> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    SearchContract.Presenter<SearchContract.View> provideSearchPresenter(SearchPresenter<SearchContract.View> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    SplashContract.Presenter<SplashContract.View> provideSplashPresenter(SplashPresenter<SplashContract.View> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    TagDetailContract.Presenter<TagDetailContract.View> provideTagDetailPresenter(TagDetailPresenter<TagDetailContract.View> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    TeamDetailContract.Presenter<TeamDetailContract.View> provideTeamDetailPresenter(TeamDetailPresenter<TeamDetailContract.View> presenter) {
        return presenter;
    }

    /**
     * Unscoped, unlike the TeamDetailPresenter binding just above it.
     */
    @Provides
    TeamListContract.Presenter<TeamListContract.View> provideTeamListPresenter(TeamListPresenter<TeamListContract.View> presenter) {
        return presenter;
    }

    @Provides
    VideoNewsContract.Presenter<VideoNewsContract.View> provideVideoNewsPresenter(VideoNewsPresenter<VideoNewsContract.View> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    VideoContract.Presenter<VideoContract.View> provideVideoPresenter(VideoPresenter<VideoContract.View> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    WebContract.Presenter<WebContract.View> provideWebPresenter(WebPresenter<WebContract.View> presenter) {
        return presenter;
    }
}
