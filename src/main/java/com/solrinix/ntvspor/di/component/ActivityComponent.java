/*
 * Declares the Dagger component that fills @Inject fields of the app's activities, fragments and a
 * few view helpers. It draws on the bindings that ApplicationComponent and NetworkComponent
 * expose, namely the application Context, Application, DataManager and the four network services,
 * plus whatever ActivityModule provides. Callers must build both parent components first and hand
 * them to this component's builder. They then call inject with the object to fill, before that
 * object reads its injected fields.
 */
package com.solrinix.ntvspor.di.component;

import com.solrinix.ntvspor.di.module.ActivityModule;
import com.solrinix.ntvspor.di.scope.PerActivity;
import com.solrinix.ntvspor.ui.broadage.fragment.BroadageFragment;
import com.solrinix.ntvspor.ui.category.CategoryDetailActivity;
import com.solrinix.ntvspor.ui.league.LeagueDetailActivity;
import com.solrinix.ntvspor.ui.livescore.LiveScoreActivity;
import com.solrinix.ntvspor.ui.main.MainActivity;
import com.solrinix.ntvspor.ui.main.home.HomeFragment;
import com.solrinix.ntvspor.ui.main.leagues.LeaguesFragment;
import com.solrinix.ntvspor.ui.main.menu.MenuFragment;
import com.solrinix.ntvspor.ui.main.menu.settings.MenuSettingsFragment;
import com.solrinix.ntvspor.ui.main.menu.settings.policies.WebActivity;
import com.solrinix.ntvspor.ui.main.photo.PhotoFragment;
import com.solrinix.ntvspor.ui.main.search.SearchActivity;
import com.solrinix.ntvspor.ui.main.video.VideoFragment;
import com.solrinix.ntvspor.ui.news.category.CategoryNewsListingFragment;
import com.solrinix.ntvspor.ui.news.detail.NewsDetailActivity;
import com.solrinix.ntvspor.ui.news.detail.contentdetail.NewsFragment;
import com.solrinix.ntvspor.ui.news.detail.photodetail.PhotoNewsFragment;
import com.solrinix.ntvspor.ui.news.detail.videodetail.VideoNewsFragment;
import com.solrinix.ntvspor.ui.news.galleries.GalleryNewsListingFragment;
import com.solrinix.ntvspor.ui.player.PlayerActivity;
import com.solrinix.ntvspor.ui.splash.SplashActivity;
import com.solrinix.ntvspor.ui.tag.TagDetailActivity;
import com.solrinix.ntvspor.ui.team.TeamDetailActivity;
import com.solrinix.ntvspor.ui.team.teamlist.TeamListFragment;
import com.solrinix.ntvspor.util.view.MarginItemDecoration;

import dagger.Component;

@Component(dependencies = {ApplicationComponent.class, NetworkComponent.class}, modules = ActivityModule.class)
@PerActivity
public interface ActivityComponent {

    // Each inject overload names a concrete class, and Dagger picks members injection by the
    // static type passed. A subclass passed through a supertype overload would therefore have only
    // the supertype's @Inject fields filled.
    void inject(MainActivity mainActivity);

    void inject(HomeFragment homeFragment);

    void inject(CategoryNewsListingFragment categoryNewsListingFragment);

    void inject(GalleryNewsListingFragment galleryNewsListingFragment);

    void inject(CategoryDetailActivity categoryDetailActivity);

    void inject(LeagueDetailActivity leagueDetailActivity);

    void inject(LeaguesFragment leaguesFragment);

    void inject(NewsFragment newsFragment);

    void inject(PhotoNewsFragment photoNewsFragment);

    void inject(VideoNewsFragment videoNewsFragment);

    void inject(NewsDetailActivity newsDetailActivity);

    void inject(MenuFragment fragment);

    void inject(MenuSettingsFragment menuSettingsFragment);

    void inject(LiveScoreActivity liveScoreActivity);

    void inject(TagDetailActivity tagDetailActivity);

    void inject(WebActivity webActivity);

    void inject(SplashActivity splashActivity);

    void inject(BroadageFragment broadageFragment);

    // Whoever creates this object must call inject on it with an ActivityComponent before its
    // @Inject fields are set.
    void inject(MarginItemDecoration marginItemDecoration);

    void inject(PlayerActivity playerActivity);

    void inject(TeamListFragment teamListFragment);

    void inject(VideoFragment videoFragment);

    void inject(PhotoFragment photoFragment);

    void inject(TeamDetailActivity teamDetailActivity);

    void inject(SearchActivity searchActivity);
}
