/*
 * Connects the app's activity and fragment screens to their presenters and view helpers through
 * Dagger. A Builder takes an ActivityModule, an ApplicationComponent and a NetworkComponent, and
 * all three are required. The constructor stores them and runs initialize, which builds a chain of
 * Providers. Every presenter built here gets the same four inputs: the DataManager from the
 * ApplicationComponent, a SchedulerProvider and a CompositeDisposable from the module, and the
 * NetworkComponent itself. Each public inject method passes its target to a private injectX
 * method, which fills fields through the matching MembersInjector. Some presenters come from
 * DoubleCheck-cached providers and are shared across this component's injections; the rest, and
 * every view helper, are requested again on each injection.
 */
package com.solrinix.ntvspor.di.component;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solrinix.ntvspor.data.DataManager;
import com.solrinix.ntvspor.di.module.ActivityModule;
import com.solrinix.ntvspor.di.module.ActivityModule_ProvideActivityFactory;
import com.solrinix.ntvspor.di.module.ActivityModule_ProvideBroadagePresenterFactory;
import com.solrinix.ntvspor.di.module.ActivityModule_ProvideCategoryDetailPresenterFactory;
import com.solrinix.ntvspor.di.module.ActivityModule_ProvideCategoryNewsListingPresenterFactory;
import com.solrinix.ntvspor.di.module.ActivityModule_ProvideCompositeDisposableFactory;
import com.solrinix.ntvspor.di.module.ActivityModule_ProvideGalleryNewsListingPresenterFactory;
import com.solrinix.ntvspor.di.module.ActivityModule_ProvideHomePresenterFactory;
import com.solrinix.ntvspor.di.module.ActivityModule_ProvideItemDecorationFactory;
import com.solrinix.ntvspor.di.module.ActivityModule_ProvideLeagueDetailPresenterFactory;
import com.solrinix.ntvspor.di.module.ActivityModule_ProvideLeaguesPresenterFactory;
import com.solrinix.ntvspor.di.module.ActivityModule_ProvideLinearLayoutManagerFactory;
import com.solrinix.ntvspor.di.module.ActivityModule_ProvideLiveScorePresenterFactory;
import com.solrinix.ntvspor.di.module.ActivityModule_ProvideMainPresenterFactory;
import com.solrinix.ntvspor.di.module.ActivityModule_ProvideMenuPresenterFactory;
import com.solrinix.ntvspor.di.module.ActivityModule_ProvideNewsDetailPresenterFactory;
import com.solrinix.ntvspor.di.module.ActivityModule_ProvideNewsPresenterFactory;
import com.solrinix.ntvspor.di.module.ActivityModule_ProvidePhotoNewsPresenterFactory;
import com.solrinix.ntvspor.di.module.ActivityModule_ProvidePhotoPresenterFactory;
import com.solrinix.ntvspor.di.module.ActivityModule_ProvidePlayerPresenterFactory;
import com.solrinix.ntvspor.di.module.ActivityModule_ProvideSchedulerProviderFactory;
import com.solrinix.ntvspor.di.module.ActivityModule_ProvideSearchPresenterFactory;
import com.solrinix.ntvspor.di.module.ActivityModule_ProvideSplashPresenterFactory;
import com.solrinix.ntvspor.di.module.ActivityModule_ProvideTagDetailPresenterFactory;
import com.solrinix.ntvspor.di.module.ActivityModule_ProvideTeamDetailPresenterFactory;
import com.solrinix.ntvspor.di.module.ActivityModule_ProvideTeamListPresenterFactory;
import com.solrinix.ntvspor.di.module.ActivityModule_ProvideVideoNewsPresenterFactory;
import com.solrinix.ntvspor.di.module.ActivityModule_ProvideVideoPresenterFactory;
import com.solrinix.ntvspor.di.module.ActivityModule_ProvideWebPresenterFactory;
import com.solrinix.ntvspor.ui.base.BaseActivity_MembersInjector;
import com.solrinix.ntvspor.ui.base.BasePresenter;
import com.solrinix.ntvspor.ui.base.MvpView;
import com.solrinix.ntvspor.ui.broadage.fragment.BroadageContract;
import com.solrinix.ntvspor.ui.broadage.fragment.BroadageFragment;
import com.solrinix.ntvspor.ui.broadage.fragment.BroadageFragment_MembersInjector;
import com.solrinix.ntvspor.ui.broadage.fragment.BroadagePresenter;
import com.solrinix.ntvspor.ui.broadage.fragment.BroadagePresenter_Factory;
import com.solrinix.ntvspor.ui.category.CategoryDetailActivity;
import com.solrinix.ntvspor.ui.category.CategoryDetailActivity_MembersInjector;
import com.solrinix.ntvspor.ui.category.CategoryDetailContract;
import com.solrinix.ntvspor.ui.category.CategoryDetailPresenter;
import com.solrinix.ntvspor.ui.category.CategoryDetailPresenter_Factory;
import com.solrinix.ntvspor.ui.league.LeagueDetailActivity;
import com.solrinix.ntvspor.ui.league.LeagueDetailActivity_MembersInjector;
import com.solrinix.ntvspor.ui.league.LeagueDetailContract;
import com.solrinix.ntvspor.ui.league.LeagueDetailPresenter;
import com.solrinix.ntvspor.ui.league.LeagueDetailPresenter_Factory;
import com.solrinix.ntvspor.ui.livescore.LiveScoreActivity;
import com.solrinix.ntvspor.ui.livescore.LiveScoreActivity_MembersInjector;
import com.solrinix.ntvspor.ui.livescore.LiveScoreContract;
import com.solrinix.ntvspor.ui.livescore.LiveScorePresenter;
import com.solrinix.ntvspor.ui.livescore.LiveScorePresenter_Factory;
import com.solrinix.ntvspor.ui.main.MainActivity;
import com.solrinix.ntvspor.ui.main.MainActivity_MembersInjector;
import com.solrinix.ntvspor.ui.main.MainContract;
import com.solrinix.ntvspor.ui.main.MainPresenter;
import com.solrinix.ntvspor.ui.main.MainPresenter_Factory;
import com.solrinix.ntvspor.ui.main.home.HomeContract;
import com.solrinix.ntvspor.ui.main.home.HomeFragment;
import com.solrinix.ntvspor.ui.main.home.HomeFragment_MembersInjector;
import com.solrinix.ntvspor.ui.main.home.HomePresenter;
import com.solrinix.ntvspor.ui.main.home.HomePresenter_Factory;
import com.solrinix.ntvspor.ui.main.leagues.LeaguesContract;
import com.solrinix.ntvspor.ui.main.leagues.LeaguesFragment;
import com.solrinix.ntvspor.ui.main.leagues.LeaguesFragment_MembersInjector;
import com.solrinix.ntvspor.ui.main.leagues.LeaguesPresenter;
import com.solrinix.ntvspor.ui.main.leagues.LeaguesPresenter_Factory;
import com.solrinix.ntvspor.ui.main.menu.MenuContract;
import com.solrinix.ntvspor.ui.main.menu.MenuFragment;
import com.solrinix.ntvspor.ui.main.menu.MenuFragment_MembersInjector;
import com.solrinix.ntvspor.ui.main.menu.MenuPresenter;
import com.solrinix.ntvspor.ui.main.menu.MenuPresenter_Factory;
import com.solrinix.ntvspor.ui.main.menu.settings.MenuSettingsContract;
import com.solrinix.ntvspor.ui.main.menu.settings.MenuSettingsFragment;
import com.solrinix.ntvspor.ui.main.menu.settings.MenuSettingsFragment_MembersInjector;
import com.solrinix.ntvspor.ui.main.menu.settings.MenuSettingsPresenter;
import com.solrinix.ntvspor.ui.main.menu.settings.policies.WebActivity;
import com.solrinix.ntvspor.ui.main.menu.settings.policies.WebActivity_MembersInjector;
import com.solrinix.ntvspor.ui.main.menu.settings.policies.WebContract;
import com.solrinix.ntvspor.ui.main.menu.settings.policies.WebPresenter;
import com.solrinix.ntvspor.ui.main.menu.settings.policies.WebPresenter_Factory;
import com.solrinix.ntvspor.ui.main.photo.PhotoContract;
import com.solrinix.ntvspor.ui.main.photo.PhotoFragment;
import com.solrinix.ntvspor.ui.main.photo.PhotoFragment_MembersInjector;
import com.solrinix.ntvspor.ui.main.photo.PhotoPresenter;
import com.solrinix.ntvspor.ui.main.photo.PhotoPresenter_Factory;
import com.solrinix.ntvspor.ui.main.search.SearchActivity;
import com.solrinix.ntvspor.ui.main.search.SearchActivity_MembersInjector;
import com.solrinix.ntvspor.ui.main.search.SearchContract;
import com.solrinix.ntvspor.ui.main.search.SearchPresenter;
import com.solrinix.ntvspor.ui.main.search.SearchPresenter_Factory;
import com.solrinix.ntvspor.ui.main.video.VideoContract;
import com.solrinix.ntvspor.ui.main.video.VideoFragment;
import com.solrinix.ntvspor.ui.main.video.VideoFragment_MembersInjector;
import com.solrinix.ntvspor.ui.main.video.VideoPresenter;
import com.solrinix.ntvspor.ui.main.video.VideoPresenter_Factory;
import com.solrinix.ntvspor.ui.news.category.CategoryNewsListingContract;
import com.solrinix.ntvspor.ui.news.category.CategoryNewsListingFragment;
import com.solrinix.ntvspor.ui.news.category.CategoryNewsListingFragment_MembersInjector;
import com.solrinix.ntvspor.ui.news.category.CategoryNewsListingPresenter;
import com.solrinix.ntvspor.ui.news.detail.NewsDetailActivity;
import com.solrinix.ntvspor.ui.news.detail.NewsDetailActivity_MembersInjector;
import com.solrinix.ntvspor.ui.news.detail.NewsDetailContract;
import com.solrinix.ntvspor.ui.news.detail.NewsDetailPresenter;
import com.solrinix.ntvspor.ui.news.detail.NewsDetailPresenter_Factory;
import com.solrinix.ntvspor.ui.news.detail.contentdetail.NewsContract;
import com.solrinix.ntvspor.ui.news.detail.contentdetail.NewsFragment;
import com.solrinix.ntvspor.ui.news.detail.contentdetail.NewsFragment_MembersInjector;
import com.solrinix.ntvspor.ui.news.detail.contentdetail.NewsPresenter;
import com.solrinix.ntvspor.ui.news.detail.photodetail.PhotoNewsContract;
import com.solrinix.ntvspor.ui.news.detail.photodetail.PhotoNewsFragment;
import com.solrinix.ntvspor.ui.news.detail.photodetail.PhotoNewsFragment_MembersInjector;
import com.solrinix.ntvspor.ui.news.detail.photodetail.PhotoNewsPresenter;
import com.solrinix.ntvspor.ui.news.detail.videodetail.VideoNewsContract;
import com.solrinix.ntvspor.ui.news.detail.videodetail.VideoNewsFragment;
import com.solrinix.ntvspor.ui.news.detail.videodetail.VideoNewsFragment_MembersInjector;
import com.solrinix.ntvspor.ui.news.detail.videodetail.VideoNewsPresenter;
import com.solrinix.ntvspor.ui.news.galleries.GalleryNewsListingContract;
import com.solrinix.ntvspor.ui.news.galleries.GalleryNewsListingFragment;
import com.solrinix.ntvspor.ui.news.galleries.GalleryNewsListingFragment_MembersInjector;
import com.solrinix.ntvspor.ui.news.galleries.GalleryNewsListingPresenter;
import com.solrinix.ntvspor.ui.player.PlayerActivity;
import com.solrinix.ntvspor.ui.player.PlayerActivity_MembersInjector;
import com.solrinix.ntvspor.ui.player.PlayerContract;
import com.solrinix.ntvspor.ui.player.PlayerPresenter;
import com.solrinix.ntvspor.ui.player.PlayerPresenter_Factory;
import com.solrinix.ntvspor.ui.splash.SplashActivity;
import com.solrinix.ntvspor.ui.splash.SplashActivity_MembersInjector;
import com.solrinix.ntvspor.ui.splash.SplashContract;
import com.solrinix.ntvspor.ui.splash.SplashPresenter;
import com.solrinix.ntvspor.ui.splash.SplashPresenter_Factory;
import com.solrinix.ntvspor.ui.tag.TagDetailActivity;
import com.solrinix.ntvspor.ui.tag.TagDetailActivity_MembersInjector;
import com.solrinix.ntvspor.ui.tag.TagDetailContract;
import com.solrinix.ntvspor.ui.tag.TagDetailPresenter;
import com.solrinix.ntvspor.ui.tag.TagDetailPresenter_Factory;
import com.solrinix.ntvspor.ui.team.TeamDetailActivity;
import com.solrinix.ntvspor.ui.team.TeamDetailActivity_MembersInjector;
import com.solrinix.ntvspor.ui.team.TeamDetailContract;
import com.solrinix.ntvspor.ui.team.TeamDetailPresenter;
import com.solrinix.ntvspor.ui.team.TeamDetailPresenter_Factory;
import com.solrinix.ntvspor.ui.team.teamlist.TeamListContract;
import com.solrinix.ntvspor.ui.team.teamlist.TeamListFragment;
import com.solrinix.ntvspor.ui.team.teamlist.TeamListFragment_MembersInjector;
import com.solrinix.ntvspor.ui.team.teamlist.TeamListPresenter;
import com.solrinix.ntvspor.util.rx.SchedulerProvider;
import com.solrinix.ntvspor.util.view.MarginItemDecoration;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Implements ActivityComponent with two kinds of presenter supply. Screens that have a provider
 * pair below get one cached presenter per component instance. Screens served by the getter methods
 * get a newly built presenter each time they are injected. A single component instance should
 * therefore be reused for the screens that are meant to share cached presenters.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Kept as fields so the uncached getter methods can build objects long after construction;
   * initialize receives the same three values as parameters.
   */
  private final NetworkComponent networkComponent;

  private final ApplicationComponent applicationComponent;

  private final ActivityModule activityModule;

  /**
   * Returns whatever the ApplicationComponent yields on each get; see DataManagerProvider for the
   * null check.
   */
  private Provider<DataManager> getDataManagerProvider;

  /**
   * Neither this provider nor the CompositeDisposable one below is wrapped in DoubleCheck, so
   * nothing caches its value here; each presenter a factory builds asks the module again.
   */
  private Provider<SchedulerProvider> provideSchedulerProvider;

  private Provider<CompositeDisposable> provideCompositeDisposableProvider;

  /**
   * Always returns the exact NetworkComponent passed to the builder, in Provider form so factories
   * can take it like the other three inputs.
   */
  private Provider<NetworkComponent> networkComponentProvider;

  /**
   * Each raw xPresenterProvider field is paired with a provideXPresenterProvider field. The raw
   * one builds a concrete presenter. The paired one passes that presenter through the module's
   * provide method and caches the result.
   */
  private Provider<MainPresenter<MainContract.View>> mainPresenterProvider;

  /**
   * First get builds and stores a presenter; every later get, and so every later MainActivity
   * injected by this component, receives that same object.
   */
  private Provider<MainContract.Presenter<MainContract.View>> provideMainPresenterProvider;

  private Provider<HomePresenter<HomeContract.View>> homePresenterProvider;

  private Provider<HomeContract.Presenter<HomeContract.View>> provideHomePresenterProvider;

  private Provider<VideoPresenter<VideoContract.View>> videoPresenterProvider;

  private Provider<VideoContract.Presenter<VideoContract.View>> provideVideoPresenterProvider;

  private Provider<PhotoPresenter<PhotoContract.View>> photoPresenterProvider;

  private Provider<PhotoContract.Presenter<PhotoContract.View>> providePhotoPresenterProvider;

  private Provider<MenuPresenter<MenuContract.View>> menuPresenterProvider;

  private Provider<MenuContract.Presenter<MenuContract.View>> provideMenuPresenterProvider;

  private Provider<LeaguesPresenter<LeaguesContract.View>> leaguesPresenterProvider;

  private Provider<LeaguesContract.Presenter<LeaguesContract.View>> provideLeaguesPresenterProvider;

  private Provider<BroadagePresenter<BroadageContract.View>> broadagePresenterProvider;

  private Provider<BroadageContract.Presenter<BroadageContract.View>>
      provideBroadagePresenterProvider;

  private Provider<WebPresenter<WebContract.View>> webPresenterProvider;

  private Provider<WebContract.Presenter<WebContract.View>> provideWebPresenterProvider;

  private Provider<LiveScorePresenter<LiveScoreContract.View>> liveScorePresenterProvider;

  private Provider<LiveScoreContract.Presenter<LiveScoreContract.View>>
      provideLiveScorePresenterProvider;

  private Provider<CategoryDetailPresenter<CategoryDetailContract.View>>
      categoryDetailPresenterProvider;

  private Provider<CategoryDetailContract.Presenter<CategoryDetailContract.View>>
      provideCategoryDetailPresenterProvider;

  private Provider<LeagueDetailPresenter<LeagueDetailContract.View>> leagueDetailPresenterProvider;

  private Provider<LeagueDetailContract.Presenter<LeagueDetailContract.View>>
      provideLeagueDetailPresenterProvider;

  private Provider<TeamDetailPresenter<TeamDetailContract.View>> teamDetailPresenterProvider;

  private Provider<TeamDetailContract.Presenter<TeamDetailContract.View>>
      provideTeamDetailPresenterProvider;

  private Provider<NewsDetailPresenter<NewsDetailContract.View>> newsDetailPresenterProvider;

  private Provider<NewsDetailContract.Presenter<NewsDetailContract.View>>
      provideNewsDetailPresenterProvider;

  private Provider<SplashPresenter<SplashContract.View>> splashPresenterProvider;

  private Provider<SplashContract.Presenter<SplashContract.View>> provideSplashPresenterProvider;

  private Provider<TagDetailPresenter<TagDetailContract.View>> tagDetailPresenterProvider;

  private Provider<TagDetailContract.Presenter<TagDetailContract.View>>
      provideTagDetailPresenterProvider;

  private Provider<SearchPresenter<SearchContract.View>> searchPresenterProvider;

  private Provider<SearchContract.Presenter<SearchContract.View>> provideSearchPresenterProvider;

  private Provider<PlayerPresenter<PlayerContract.View>> playerPresenterProvider;

  private Provider<PlayerContract.Presenter<PlayerContract.View>> providePlayerPresenterProvider;

  /**
   * Private so instances come only from Builder.build, which has already rejected missing inputs.
   * The fields are assigned before initialize runs, so the uncached getters and the providers see
   * the same three objects.
   */
  private DaggerActivityComponent(
      ActivityModule activityModuleParam,
      ApplicationComponent applicationComponentParam,
      NetworkComponent networkComponentParam) {
    this.applicationComponent = applicationComponentParam;
    this.activityModule = activityModuleParam;
    this.networkComponent = networkComponentParam;
    // Must finish before any inject call, because every injectX method reads provider fields that
    // stay null until initialize has filled them.
    initialize(activityModuleParam, applicationComponentParam, networkComponentParam);
  }

  /**
   * The only way to obtain a Builder, since its constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new BasePresenter on every call and caches nothing, so each activity injection puts
   * its own instance into the base activity's mPresenter field. If the ApplicationComponent
   * returns a null DataManager, the check throws NullPointerException with the quoted message
   * before the constructor runs.
   */
  private BasePresenter<MvpView> getBasePresenterOfMvpView() {
    return new BasePresenter<MvpView>(
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"),
        ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule),
        ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(activityModule),
        networkComponent);
  }

  /**
   * Asks the module for its activity and then for a decoration built from that activity. The
   * component keeps no reference, so every screen that needs a decoration triggers both module
   * calls again.
   */
  private MarginItemDecoration getMarginItemDecoration() {
    ActivityModule activityModule1 = activityModule;
    return ActivityModule_ProvideItemDecorationFactory.provideItemDecoration(
        activityModule1, ActivityModule_ProvideActivityFactory.provideActivity(activityModule1));
  }

  /**
   * Unlike the other screens, the settings presenter never passes through a module provide method.
   * The fragment receives the concrete MenuSettingsPresenter, rebuilt on every injection.
   */
  private MenuSettingsPresenter<MenuSettingsContract.View> getMenuSettingsPresenterOfView() {
    return new MenuSettingsPresenter<MenuSettingsContract.View>(
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"),
        ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule),
        ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(activityModule),
        networkComponent);
  }

  /**
   * Builds a new concrete gallery presenter per call; only getGalleryNewsListingContractPresenter
   * calls it.
   */
  private GalleryNewsListingPresenter<GalleryNewsListingContract.View>
      getGalleryNewsListingPresenterOfView() {
    return new GalleryNewsListingPresenter<GalleryNewsListingContract.View>(
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"),
        ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule),
        ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(activityModule),
        networkComponent);
  }

  /**
   * Passes a newly built presenter through the module's provide method on every call, with no
   * DoubleCheck around it. Two gallery fragments injected by one component therefore get two
   * presenters G1 and G2, whereas two HomeFragments share one cached presenter.
   */
  private GalleryNewsListingContract.Presenter<GalleryNewsListingContract.View>
      getGalleryNewsListingContractPresenter() {
    return ActivityModule_ProvideGalleryNewsListingPresenterFactory
        .provideGalleryNewsListingPresenter(
            activityModule, getGalleryNewsListingPresenterOfView());
  }

  /**
   * Built from the module's activity on each call and not cached by this component. Callers that
   * need a layout manager ask for it per injection rather than reusing one across fragments.
   */
  private LinearLayoutManager getLinearLayoutManager() {
    ActivityModule activityModule1 = activityModule;
    return ActivityModule_ProvideLinearLayoutManagerFactory.provideLinearLayoutManager(
        activityModule1, ActivityModule_ProvideActivityFactory.provideActivity(activityModule1));
  }

  private CategoryNewsListingPresenter<CategoryNewsListingContract.View>
      getCategoryNewsListingPresenterOfView() {
    return new CategoryNewsListingPresenter<CategoryNewsListingContract.View>(
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"),
        ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule),
        ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(activityModule),
        networkComponent);
  }

  /**
   * Follows the same uncached pattern as the gallery pair: one new CategoryNewsListingPresenter
   * per injected fragment, passed through the module.
   */
  private CategoryNewsListingContract.Presenter<CategoryNewsListingContract.View>
      getCategoryNewsListingContractPresenter() {
    return ActivityModule_ProvideCategoryNewsListingPresenterFactory
        .provideCategoryNewsListingPresenter(
            activityModule, getCategoryNewsListingPresenterOfView());
  }

  private NewsPresenter<NewsContract.View> getNewsPresenterOfView() {
    return new NewsPresenter<NewsContract.View>(
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"),
        ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule),
        ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(activityModule),
        networkComponent);
  }

  /**
   * Each NewsFragment injection builds a presenter anew and passes it through the module; nothing
   * is shared between fragments.
   */
  private NewsContract.Presenter<NewsContract.View> getNewsContractPresenter() {
    return ActivityModule_ProvideNewsPresenterFactory.provideNewsPresenter(
        activityModule, getNewsPresenterOfView());
  }

  private VideoNewsPresenter<VideoNewsContract.View> getVideoNewsPresenterOfView() {
    return new VideoNewsPresenter<VideoNewsContract.View>(
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"),
        ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule),
        ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(activityModule),
        networkComponent);
  }

  /**
   * Same uncached path as the news and gallery presenters, for video news fragments.
   */
  private VideoNewsContract.Presenter<VideoNewsContract.View> getVideoNewsContractPresenter() {
    return ActivityModule_ProvideVideoNewsPresenterFactory.provideVideoNewsPresenter(
        activityModule, getVideoNewsPresenterOfView());
  }

  private PhotoNewsPresenter<PhotoNewsContract.View> getPhotoNewsPresenterOfView() {
    return new PhotoNewsPresenter<PhotoNewsContract.View>(
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"),
        ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule),
        ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(activityModule),
        networkComponent);
  }

  /**
   * Same uncached path, for photo news fragments.
   */
  private PhotoNewsContract.Presenter<PhotoNewsContract.View> getPhotoNewsContractPresenter() {
    return ActivityModule_ProvidePhotoNewsPresenterFactory.providePhotoNewsPresenter(
        activityModule, getPhotoNewsPresenterOfView());
  }

  private TeamListPresenter<TeamListContract.View> getTeamListPresenterOfView() {
    return new TeamListPresenter<TeamListContract.View>(
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(), "Cannot return null from a non-@Nullable component method"),
        ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(activityModule),
        ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(activityModule),
        networkComponent);
  }

  /**
   * Same uncached path, for team list fragments; TeamListFragment receives nothing besides this
   * presenter.
   */
  private TeamListContract.Presenter<TeamListContract.View> getTeamListContractPresenter() {
    return ActivityModule_ProvideTeamListPresenterFactory.provideTeamListPresenter(
        activityModule, getTeamListPresenterOfView());
  }

  /**
   * Builds the provider graph once per component. Order matters here: the four shared providers
   * are assigned first because each XPresenter_Factory.create call captures the current field
   * values. A factory created before those assignments would hold null references and fail on its
   * first get.
   */
  private void initialize(
      final ActivityModule activityModuleParam,
      final ApplicationComponent applicationComponentParam,
      final NetworkComponent networkComponentParam) {
    // Wraps the ApplicationComponent instead of fetching a DataManager now, so the lookup happens
    // lazily, once per presenter the factories build.
    this.getDataManagerProvider = new DataManagerProvider(applicationComponentParam);
    this.provideSchedulerProvider =
        ActivityModule_ProvideSchedulerProviderFactory.create(activityModuleParam);
    this.provideCompositeDisposableProvider =
        ActivityModule_ProvideCompositeDisposableFactory.create(activityModuleParam);
    // InstanceFactory holds an already built object, so repeated gets never create another
    // NetworkComponent.
    this.networkComponentProvider = InstanceFactory.create(networkComponentParam);
    // An unscoped factory: on its own, each get would construct a new MainPresenter from the four
    // providers above.
    this.mainPresenterProvider =
        MainPresenter_Factory.create(
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider,
            networkComponentProvider);
    // Wraps the module's provide method in DoubleCheck, which memoizes it with locking. Even
    // concurrent first calls yield at most one main presenter for this component.
    this.provideMainPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideMainPresenterFactory.create(
                activityModuleParam, mainPresenterProvider));
    // Each remaining screen repeats the same two steps: an unscoped factory over the four shared
    // providers, then the module's provide method behind DoubleCheck.
    this.homePresenterProvider =
        HomePresenter_Factory.create(
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider,
            networkComponentProvider);
    this.provideHomePresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideHomePresenterFactory.create(
                activityModuleParam, homePresenterProvider));
    this.videoPresenterProvider =
        VideoPresenter_Factory.create(
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider,
            networkComponentProvider);
    this.provideVideoPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideVideoPresenterFactory.create(
                activityModuleParam, videoPresenterProvider));
    this.photoPresenterProvider =
        PhotoPresenter_Factory.create(
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider,
            networkComponentProvider);
    this.providePhotoPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvidePhotoPresenterFactory.create(
                activityModuleParam, photoPresenterProvider));
    this.menuPresenterProvider =
        MenuPresenter_Factory.create(
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider,
            networkComponentProvider);
    this.provideMenuPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideMenuPresenterFactory.create(
                activityModuleParam, menuPresenterProvider));
    this.leaguesPresenterProvider =
        LeaguesPresenter_Factory.create(
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider,
            networkComponentProvider);
    this.provideLeaguesPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideLeaguesPresenterFactory.create(
                activityModuleParam, leaguesPresenterProvider));
    this.broadagePresenterProvider =
        BroadagePresenter_Factory.create(
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider,
            networkComponentProvider);
    this.provideBroadagePresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideBroadagePresenterFactory.create(
                activityModuleParam, broadagePresenterProvider));
    this.webPresenterProvider =
        WebPresenter_Factory.create(
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider,
            networkComponentProvider);
    this.provideWebPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideWebPresenterFactory.create(
                activityModuleParam, webPresenterProvider));
    this.liveScorePresenterProvider =
        LiveScorePresenter_Factory.create(
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider,
            networkComponentProvider);
    this.provideLiveScorePresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideLiveScorePresenterFactory.create(
                activityModuleParam, liveScorePresenterProvider));
    this.categoryDetailPresenterProvider =
        CategoryDetailPresenter_Factory.create(
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider,
            networkComponentProvider);
    this.provideCategoryDetailPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideCategoryDetailPresenterFactory.create(
                activityModuleParam, categoryDetailPresenterProvider));
    this.leagueDetailPresenterProvider =
        LeagueDetailPresenter_Factory.create(
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider,
            networkComponentProvider);
    this.provideLeagueDetailPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideLeagueDetailPresenterFactory.create(
                activityModuleParam, leagueDetailPresenterProvider));
    this.teamDetailPresenterProvider =
        TeamDetailPresenter_Factory.create(
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider,
            networkComponentProvider);
    this.provideTeamDetailPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideTeamDetailPresenterFactory.create(
                activityModuleParam, teamDetailPresenterProvider));
    this.newsDetailPresenterProvider =
        NewsDetailPresenter_Factory.create(
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider,
            networkComponentProvider);
    this.provideNewsDetailPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideNewsDetailPresenterFactory.create(
                activityModuleParam, newsDetailPresenterProvider));
    this.splashPresenterProvider =
        SplashPresenter_Factory.create(
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider,
            networkComponentProvider);
    this.provideSplashPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideSplashPresenterFactory.create(
                activityModuleParam, splashPresenterProvider));
    this.tagDetailPresenterProvider =
        TagDetailPresenter_Factory.create(
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider,
            networkComponentProvider);
    this.provideTagDetailPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideTagDetailPresenterFactory.create(
                activityModuleParam, tagDetailPresenterProvider));
    this.searchPresenterProvider =
        SearchPresenter_Factory.create(
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider,
            networkComponentProvider);
    this.provideSearchPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideSearchPresenterFactory.create(
                activityModuleParam, searchPresenterProvider));
    this.playerPresenterProvider =
        PlayerPresenter_Factory.create(
            getDataManagerProvider,
            provideSchedulerProvider,
            provideCompositeDisposableProvider,
            networkComponentProvider);
    // This is the last pair. Any new cached screen presenter needs both fields declared above and
    // a matching pair here before its injectX method can call get.
    this.providePlayerPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvidePlayerPresenterFactory.create(
                activityModuleParam, playerPresenterProvider));
  }

  /**
   * Each public inject method only delegates. The private injectX methods hold the order of field
   * writes and return the instance for chaining.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  /**
   * Decorations reach screens as values from getMarginItemDecoration, not through this method, so
   * calling it has no effect.
   */
  @Override
  public void inject(MarginItemDecoration marginItemDecoration) {
    // MarginItemDecoration has no injectable members.
  }

  @Override
  public void inject(VideoFragment videoFragment) {
    injectVideoFragment(videoFragment);
  }

  @Override
  public void inject(PhotoFragment photoFragment) {
    injectPhotoFragment(photoFragment);
  }

  @Override
  public void inject(MenuFragment menuFragment) {
    injectMenuFragment(menuFragment);
  }

  @Override
  public void inject(LeaguesFragment leaguesFragment) {
    injectLeaguesFragment(leaguesFragment);
  }

  @Override
  public void inject(BroadageFragment broadageFragment) {
    injectBroadageFragment(broadageFragment);
  }

  @Override
  public void inject(MenuSettingsFragment menuSettingsFragment) {
    injectMenuSettingsFragment(menuSettingsFragment);
  }

  @Override
  public void inject(WebActivity webActivity) {
    injectWebActivity(webActivity);
  }

  @Override
  public void inject(LiveScoreActivity liveScoreActivity) {
    injectLiveScoreActivity(liveScoreActivity);
  }

  @Override
  public void inject(GalleryNewsListingFragment galleryNewsListingFragment) {
    injectGalleryNewsListingFragment(galleryNewsListingFragment);
  }

  @Override
  public void inject(CategoryDetailActivity categoryDetailActivity) {
    injectCategoryDetailActivity(categoryDetailActivity);
  }

  @Override
  public void inject(LeagueDetailActivity leagueDetailActivity) {
    injectLeagueDetailActivity(leagueDetailActivity);
  }

  @Override
  public void inject(CategoryNewsListingFragment categoryNewsListingFragment) {
    injectCategoryNewsListingFragment(categoryNewsListingFragment);
  }

  @Override
  public void inject(TeamDetailActivity teamDetailActivity) {
    injectTeamDetailActivity(teamDetailActivity);
  }

  @Override
  public void inject(NewsDetailActivity newsDetailActivity) {
    injectNewsDetailActivity(newsDetailActivity);
  }

  @Override
  public void inject(NewsFragment newsFragment) {
    injectNewsFragment(newsFragment);
  }

  @Override
  public void inject(VideoNewsFragment videoNewsFragment) {
    injectVideoNewsFragment(videoNewsFragment);
  }

  @Override
  public void inject(PhotoNewsFragment photoNewsFragment) {
    injectPhotoNewsFragment(photoNewsFragment);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(TagDetailActivity tagDetailActivity) {
    injectTagDetailActivity(tagDetailActivity);
  }

  @Override
  public void inject(SearchActivity searchActivity) {
    injectSearchActivity(searchActivity);
  }

  @Override
  public void inject(TeamListFragment teamListFragment) {
    injectTeamListFragment(teamListFragment);
  }

  @Override
  public void inject(PlayerActivity playerActivity) {
    injectPlayerActivity(playerActivity);
  }

  /**
   * Writes two fields in order: the base activity's field gets a brand new BasePresenter, then the
   * MainActivity field gets the cached main presenter. A second MainActivity injected by the same
   * component shares the main presenter but not the base one.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getBasePresenterOfMvpView());
    MainActivity_MembersInjector.injectPresenter(instance, provideMainPresenterProvider.get());
    return instance;
  }

  /**
   * Fragments skip the base presenter step. HomeFragment gets the cached home presenter and a
   * decoration requested anew from the module.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragment_MembersInjector.injectPresenter(instance, provideHomePresenterProvider.get());
    HomeFragment_MembersInjector.injectItemDecoration(instance, getMarginItemDecoration());
    return instance;
  }

  /**
   * Only the presenter is written; repeated injections by one component return the same cached
   * video presenter.
   */
  private VideoFragment injectVideoFragment(VideoFragment instance) {
    VideoFragment_MembersInjector.injectPresenter(instance, provideVideoPresenterProvider.get());
    return instance;
  }

  private PhotoFragment injectPhotoFragment(PhotoFragment instance) {
    PhotoFragment_MembersInjector.injectPresenter(instance, providePhotoPresenterProvider.get());
    return instance;
  }

  private MenuFragment injectMenuFragment(MenuFragment instance) {
    MenuFragment_MembersInjector.injectPresenter(instance, provideMenuPresenterProvider.get());
    return instance;
  }

  /**
   * Receives the cached leagues presenter, so every LeaguesFragment injected by this component
   * talks to one object.
   */
  private LeaguesFragment injectLeaguesFragment(LeaguesFragment instance) {
    LeaguesFragment_MembersInjector.injectPresenter(
        instance, provideLeaguesPresenterProvider.get());
    return instance;
  }

  private BroadageFragment injectBroadageFragment(BroadageFragment instance) {
    BroadageFragment_MembersInjector.injectPresenter(
        instance, provideBroadagePresenterProvider.get());
    return instance;
  }

  /**
   * Uses the uncached getter, so each settings fragment has its own presenter and no state carries
   * over between them through this component.
   */
  private MenuSettingsFragment injectMenuSettingsFragment(MenuSettingsFragment instance) {
    MenuSettingsFragment_MembersInjector.injectPresenter(
        instance, getMenuSettingsPresenterOfView());
    return instance;
  }

  /**
   * Like every activity here, receives a fresh base presenter first and then the cached screen
   * presenter.
   */
  private WebActivity injectWebActivity(WebActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getBasePresenterOfMvpView());
    WebActivity_MembersInjector.injectPresenter(instance, provideWebPresenterProvider.get());
    return instance;
  }

  private LiveScoreActivity injectLiveScoreActivity(LiveScoreActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getBasePresenterOfMvpView());
    LiveScoreActivity_MembersInjector.injectPresenter(
        instance, provideLiveScorePresenterProvider.get());
    return instance;
  }

  /**
   * Writes three fields, each from an uncached getter. This component shares none of them between
   * two gallery fragments.
   */
  private GalleryNewsListingFragment injectGalleryNewsListingFragment(
      GalleryNewsListingFragment instance) {
    GalleryNewsListingFragment_MembersInjector.injectPresenter(
        instance, getGalleryNewsListingContractPresenter());
    GalleryNewsListingFragment_MembersInjector.injectLinearLayoutManager(
        instance, getLinearLayoutManager());
    GalleryNewsListingFragment_MembersInjector.injectItemDecoration(
        instance, getMarginItemDecoration());
    return instance;
  }

  /**
   * The only activity that also receives a decoration, after its base and cached screen
   * presenters.
   */
  private CategoryDetailActivity injectCategoryDetailActivity(CategoryDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getBasePresenterOfMvpView());
    CategoryDetailActivity_MembersInjector.injectPresenter(
        instance, provideCategoryDetailPresenterProvider.get());
    CategoryDetailActivity_MembersInjector.injectItemDecoration(
        instance, getMarginItemDecoration());
    return instance;
  }

  private LeagueDetailActivity injectLeagueDetailActivity(LeagueDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getBasePresenterOfMvpView());
    LeagueDetailActivity_MembersInjector.injectPresenter(
        instance, provideLeagueDetailPresenterProvider.get());
    return instance;
  }

  /**
   * Mirrors the gallery fragment: an uncached presenter, a layout manager and a decoration, all
   * requested per injection.
   */
  private CategoryNewsListingFragment injectCategoryNewsListingFragment(
      CategoryNewsListingFragment instance) {
    CategoryNewsListingFragment_MembersInjector.injectPresenter(
        instance, getCategoryNewsListingContractPresenter());
    CategoryNewsListingFragment_MembersInjector.injectLinearLayoutManager(
        instance, getLinearLayoutManager());
    CategoryNewsListingFragment_MembersInjector.injectItemDecoration(
        instance, getMarginItemDecoration());
    return instance;
  }

  private TeamDetailActivity injectTeamDetailActivity(TeamDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getBasePresenterOfMvpView());
    TeamDetailActivity_MembersInjector.injectPresenter(
        instance, provideTeamDetailPresenterProvider.get());
    return instance;
  }

  private NewsDetailActivity injectNewsDetailActivity(NewsDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getBasePresenterOfMvpView());
    NewsDetailActivity_MembersInjector.injectPresenter(
        instance, provideNewsDetailPresenterProvider.get());
    return instance;
  }

  /**
   * Gets an uncached presenter and a decoration but no layout manager, unlike the listing
   * fragments.
   */
  private NewsFragment injectNewsFragment(NewsFragment instance) {
    NewsFragment_MembersInjector.injectPresenter(instance, getNewsContractPresenter());
    NewsFragment_MembersInjector.injectItemDecoration(instance, getMarginItemDecoration());
    return instance;
  }

  /**
   * Receives only its uncached presenter.
   */
  private VideoNewsFragment injectVideoNewsFragment(VideoNewsFragment instance) {
    VideoNewsFragment_MembersInjector.injectPresenter(instance, getVideoNewsContractPresenter());
    return instance;
  }

  /**
   * Receives all three uncached values in the same order as the listing fragments: presenter,
   * layout manager, decoration.
   */
  private PhotoNewsFragment injectPhotoNewsFragment(PhotoNewsFragment instance) {
    PhotoNewsFragment_MembersInjector.injectPresenter(instance, getPhotoNewsContractPresenter());
    PhotoNewsFragment_MembersInjector.injectLinearLayoutManager(
        instance, getLinearLayoutManager());
    PhotoNewsFragment_MembersInjector.injectItemDecoration(
        instance, getMarginItemDecoration());
    return instance;
  }

  /**
   * Receives a fresh base presenter, then the cached splash presenter.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getBasePresenterOfMvpView());
    SplashActivity_MembersInjector.injectPresenter(instance, provideSplashPresenterProvider.get());
    return instance;
  }

  private TagDetailActivity injectTagDetailActivity(TagDetailActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getBasePresenterOfMvpView());
    TagDetailActivity_MembersInjector.injectPresenter(
        instance, provideTagDetailPresenterProvider.get());
    return instance;
  }

  private SearchActivity injectSearchActivity(SearchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getBasePresenterOfMvpView());
    SearchActivity_MembersInjector.injectPresenter(instance, provideSearchPresenterProvider.get());
    return instance;
  }

  private TeamListFragment injectTeamListFragment(TeamListFragment instance) {
    // Receives only its uncached team list presenter.
    TeamListFragment_MembersInjector.injectPresenter(instance, getTeamListContractPresenter());
    return instance;
  }

  /**
   * The final activity follows the same two-step order: a fresh base presenter, then the cached
   * player presenter shared by all PlayerActivity injections from this component.
   */
  private PlayerActivity injectPlayerActivity(PlayerActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, getBasePresenterOfMvpView());
    PlayerActivity_MembersInjector.injectPresenter(instance, providePlayerPresenterProvider.get());
    return instance;
  }

  /**
   * Adapts ApplicationComponent.getDataManager to the Provider interface. It stores no
   * DataManager, so each get repeats the lookup and returns whatever the application component
   * hands back.
   */
  private static class DataManagerProvider implements Provider<DataManager> {
    private final ApplicationComponent applicationComponent;

    DataManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DataManager get() {
      // A null result throws NullPointerException with this message, so a null DataManager never
      // reaches a presenter constructor.
      return Preconditions.checkNotNull(
          applicationComponent.getDataManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the three inputs. Each setter rejects null at once with NullPointerException and may
   * be called again; the last value set wins.
   */
  public static final class Builder {
    private NetworkComponent networkComponent;

    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    /**
     * Private so builder() is the only entry point.
     */
    private Builder() {}

    public Builder networkComponent(NetworkComponent networkComponent) {
      this.networkComponent = Preconditions.checkNotNull(networkComponent);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Checks the module, then the application component, then the network component, and throws
     * IllegalStateException for the first one never set. Each successful call returns a new
     * component with its own provider graph, so two builds give two separate sets of cached
     * presenters.
     */
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      Preconditions.checkBuilderRequirement(networkComponent, NetworkComponent.class);
      return new DaggerActivityComponent(activityModule, applicationComponent, networkComponent);
    }
  }
}
