/*
 * Exercises the Menu tab, category, league and team pages, and the Leagues tab, starting from the
 * main screen that AppHost.startMain opens. Menu rows are found and tapped through AppHost. Each
 * tap either queues an intent, which nextIntent reads, or opens an activity, which next() returns.
 * Paged screens are read through their ViewPager adapter: instantiateItem followed by finishUpdate
 * forces a page's fragment to exist before its view is used. allTexts scrolls a list row by row,
 * because a RecyclerView only binds the rows near the screen.
 */
package com.solrinix.ntvspor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.solrinix.ntvspor.data.network.model.response.menu.MenuItemModel;
import com.solrinix.ntvspor.di.component.DaggerNetworkComponent;
import com.solrinix.ntvspor.di.module.GalleryNetworkModule;
import com.solrinix.ntvspor.ui.category.CategoryDetailActivity;
import com.solrinix.ntvspor.ui.league.LeagueDetailActivity;
import com.solrinix.ntvspor.ui.main.MainActivity;
import com.solrinix.ntvspor.ui.news.category.CategoryNewsListingFragment;
import com.solrinix.ntvspor.ui.news.detail.NewsDetailActivity;
import com.solrinix.ntvspor.ui.team.TeamDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Issue 10: the Menu tab, category news, league and team pages, and the Leagues tab, run from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class MenuAndLeaguesTest {

    @Test
    public void menuTabListsTheMenuWithIconsAndThenTheSettingsRow() {
        // openMenuTab selects the Menu item and returns the view of the fragment tagged "5".
        View menu = openMenuTab(AppHost.startMain());
        RecyclerView list = menu.findViewById(R.id.category_recycler);
        // FUTBOL's row is held on to: its icon is checked after the settings row has appeared.
        View football = AppHost.row(list, "FUTBOL");
        assertTrue(AppHost.visibleTexts(list).containsAll(List.of("TRANSFER", "BASKETBOL", "VOLEYBOL", "TENİS", "TÜM SPORLAR", "MAÇ ÖZETLERİ")));
        assertTrue("settings row", AppHost.waitFor(5000, () -> menu.findViewById(R.id.menu_settings).isShown()));
        // FUTBOL has no image URL: its icon is the icon_category_football drawable.
        assertTrue("menu icon", AppHost.waitFor(10000,
                () -> ((android.widget.ImageView) football.findViewById(R.id.menu_icon)).getDrawable() != null));
        // Tapping FUTBOL expands it in place, inserting its sub-items below the header.
        football.performClick();
        assertTrue(AppHost.waitFor(5000, () -> AppHost.visibleTexts(list).containsAll(
                List.of("TÜMÜ", "YILDIZ LİGİ", "BİRİNCİ KADEME", "KARTAL GÜCÜ SK", "LİMAN SPORU"))));
        // The header's change (arrow turned, rows inserted) is reported as finished once, as the list expects.
        AppHost.waitFor(1000, () -> false);
        // Fails if any log line contains "decremented below 0". Per the comment above, that text
        // appears when the header's change is reported as finished more than once.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> String.valueOf(log.msg).contains("decremented below 0")));
    }

    @Test
    public void menuEntriesOpenTheirPages() {
        View menu = openMenuTab(AppHost.startMain());
        RecyclerView list = menu.findViewById(R.id.category_recycler);
        // Entries without sub-items: a category, a video category.
        AppHost.tap(AppHost.row(list, "TENİS"));
        Intent tennis = AppHost.nextIntent();
        assertEquals(CategoryDetailActivity.class.getName(), tennis.getComponent().getClassName());
        assertTrue(!tennis.getBooleanExtra("IS_VIDEO", false));
        AppHost.tap(AppHost.row(list, "MAÇ ÖZETLERİ"));
        assertTrue(AppHost.nextIntent().getBooleanExtra("IS_VIDEO", false));
        // Sub-items of FUTBOL: a category opens FUTBOL at its index, a league and a team their pages.
        AppHost.tap(AppHost.row(list, "FUTBOL"));
        AppHost.tap(AppHost.row(list, "TRANSFER")); // the sub-item, above the top-level TRANSFER
        Intent transfer = AppHost.nextIntent();
        assertEquals(CategoryDetailActivity.class.getName(), transfer.getComponent().getClassName());
        // TRANSFER is FUTBOL's sub-item at index 1 (after TÜMÜ), so SELECTED_MENU carries 1,
        // matching the spinner position used below.
        assertEquals(1, transfer.getIntExtra("SELECTED_MENU", -1));
        AppHost.tap(AppHost.row(list, "YILDIZ LİGİ"));
        assertEquals(LeagueDetailActivity.class.getName(), AppHost.nextIntent().getComponent().getClassName());
        AppHost.tap(AppHost.row(list, "KARTAL GÜCÜ SK"));
        assertEquals(TeamDetailActivity.class.getName(), AppHost.nextIntent().getComponent().getClassName());
    }

    @Test
    public void sisterAppIconsOpenTheAppOrItsStorePage() {
        View menu = openMenuTab(AppHost.startMain());
        menu.findViewById(R.id.menu_ntvhava).performClick();
        Intent store = AppHost.nextIntent();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.basarimobile.android.ntvhava", store.getDataString());

        // A launcher activity is registered for the second app's package so the package manager
        // resolves it. The first app is left unregistered, which sends its tap to the store.
        ComponentName radio = new ComponentName("com.motiwe.ntv", "com.motiwe.ntv.Main");
        shadowOf(AppHost.app().getPackageManager()).addActivityIfNotPresent(radio);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(AppHost.app().getPackageManager()).addIntentFilterForActivity(radio, launcher);
        menu.findViewById(R.id.menu_ntvradyo).performClick();
        assertEquals(radio, AppHost.nextIntent().getComponent());
    }

    @Test
    public void categoryPageListsNewsAndItsSpinnerReloadsOrOpensALeagueOrTeam() {
        View menu = openMenuTab(AppHost.startMain());
        RecyclerView menuList = menu.findViewById(R.id.category_recycler);
        AppHost.tap(AppHost.row(menuList, "FUTBOL"));
        AppHost.tap(AppHost.row(menuList, "TÜMÜ"));
        // The FUTBOL page opens on TÜMÜ. Its spinner holds FUTBOL's six sub-items: TÜMÜ, TRANSFER,
        // YILDIZ LİGİ, BİRİNCİ KADEME, KARTAL GÜCÜ SK and LİMAN SPORU.
        Activity page = AppHost.next();
        assertEquals(CategoryDetailActivity.class, page.getClass());
        RecyclerView news = page.findViewById(R.id.category_news_list);
        AppHost.row(news, "Kartal Gücü derbide Liman Sporu'nu 2-1 yendi");
        // allTexts scrolls through the whole list, so this finds an item below the first screen.
        assertTrue(allTexts(news).contains("Yeşilvadi Spor'dan taraftara bilet indirimi"));
        Spinner spinner = page.findViewById(R.id.sub_menu_spinner);
        assertEquals("FUTBOL", AppHost.visibleTexts(page.findViewById(R.id.toolbar_title)).get(0));
        assertEquals(6, spinner.getCount());

        spinner.setSelection(1); // TRANSFER
        // Choosing TRANSFER reloads the list in place: a transfer item appears and an item from
        // TÜMÜ is gone.
        AppHost.row(news, "Şimşek Koleji pota altını güçlendirdi");
        assertTrue(AppHost.findRow(news, "Milli takım aday kadrosu açıklandı") == null);

        spinner.setSelection(2); // YILDIZ LİGİ
        // Choosing a league entry starts its page instead of reloading. The spinner is then set
        // back to position 1, the last news category chosen, so the list still matches it.
        shadowOf(Looper.getMainLooper()).idle();
        Intent league = AppHost.nextIntent();
        assertEquals(LeagueDetailActivity.class.getName(), league.getComponent().getClassName());
        assertEquals(1, spinner.getSelectedItemPosition());
        spinner.setSelection(4); // KARTAL GÜCÜ SK
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TeamDetailActivity.class.getName(), AppHost.nextIntent().getComponent().getClassName());
        assertEquals(1, spinner.getSelectedItemPosition());

        AppHost.tap(AppHost.row(news, "Şimşek Koleji pota altını güçlendirdi"));
        Intent article = AppHost.nextIntent();
        assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
        // The tapped item's content id is passed as a string extra.
        assertEquals("1030", article.getStringExtra("contentid"));
    }

    @Test
    public void categoryListsOfFewItemsShowEveryItemWithTheirAds() {
        View menu = openMenuTab(AppHost.startMain());
        RecyclerView menuList = menu.findViewById(R.id.category_recycler);
        // Each row is a menu title followed by every news title that category is expected to list.
        String[][] categories = {
                {"TÜM SPORLAR", "Atletizmde salon sezonu rekorla açıldı", "Yelkende hafta sonu yarışları tamamlandı"},
                {"VOLEYBOL", "Voleybolda kadınlar ligi yeni sezona hazır", "Voleybol milli takımı kampa girdi",
                        "Voleybolda erkekler kupası kura çekimi yapıldı"},
                {"TRANSFER", "Transfer dönemi açıldı: Yeşilvadi Spor iki orta sahayla anlaştı",
                        "Transferde son gün: Liman Sporu'ndan sürpriz imza", "Bozkır FK kalecisiyle sözleşme uzattı",
                        "Şimşek Koleji pota altını güçlendirdi", "Transfer: Çınaraltı SK forvet arıyor"}};
        for (String[] category : categories) {
            AppHost.tap(AppHost.row(menuList, category[0]));
            RecyclerView news = AppHost.next().findViewById(R.id.category_news_list);
            AppHost.row(news, category[1]);
            assertTrue(category[0], allTexts(news).containsAll(List.of(category).subList(1, category.length)));
            // Rows: LDB ad, first item, ntv1 ad, the other items with one MPU ad after each three of them.
            int others = category.length - 2;
            // Worked counts: TÜM SPORLAR has 2 items, so others 1 and 3+1+0=4 rows. VOLEYBOL has
            // 3, so others 2 and 5 rows. TRANSFER has 5, so others 4 and 3+4+1=8 rows.
            assertEquals(category[0], 3 + others + others / 3, news.getAdapter().getItemCount());
        }
    }

    @Test
    public void emptyNewsListsShowOnlyTheAdPlacesAndATeamListAfterLeavingIsDropped() {
        View menu = openMenuTab(AppHost.startMain());
        RecyclerView menuList = menu.findViewById(R.id.category_recycler);
        AppHost.tap(AppHost.row(menuList, "TENİS"));
        CategoryDetailActivity category = (CategoryDetailActivity) AppHost.next();
        RecyclerView categoryNews = category.findViewById(R.id.category_news_list);
        assertTrue(AppHost.waitFor(20000, () -> categoryNews.getAdapter() != null));
        // With an empty list only the two leading ad places remain, so the item count is 2.
        category.setSelectedCategoryNews(new ArrayList<>());
        assertEquals(2, categoryNews.getAdapter().getItemCount());

        Activity league = openLeague(menuList);
        CategoryNewsListingFragment newsTab = (CategoryNewsListingFragment) page(league, 0);
        RecyclerView news = newsTab.requireView().findViewById(R.id.news_list);
        newsTab.setNewsList(new ArrayList<>());
        assertEquals(2, news.getAdapter().getItemCount());
        ((FragmentActivity) league).getSupportFragmentManager().beginTransaction().remove(newsTab).commitNow();
        newsTab.setTeamList(new ArrayList<>());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFailedRefreshOnTheLeaguePageStopsItsSpinnerAndTheNextPullLoadsAgain() {
        // The network component is replaced before the main screen starts, so every page opened
        // afterwards requests through this module and its down flag.
        GalleryNetworkModule network = new GalleryNetworkModule();
        ((NApplication) AppHost.app()).setNetworkComponent(DaggerNetworkComponent.builder().networkModule(network).build());
        Activity league = openLeague(openMenuTab(AppHost.startMain()).findViewById(R.id.category_recycler));
        // Tab 0 is HABERLER and tab 3 is TAKIMLAR; both pages use news_list and swipe_refresh.
        for (int tab : new int[]{0, 3}) { // HABERLER, TAKIMLAR
            ((TabLayout) league.findViewById(R.id.sub_category_tab)).getTabAt(tab).select();
            shadowOf(Looper.getMainLooper()).idle();
            View view = currentPage(league);
            RecyclerView list = view.findViewById(R.id.news_list);
            SwipeRefreshLayout swipe = view.findViewById(R.id.swipe_refresh);
            assertTrue(AppHost.waitFor(20000, () -> list.getAdapter() != null));
            // A new adapter instance after the second pull is how the reload is detected.
            RecyclerView.Adapter<?> before = list.getAdapter();
            network.down = true;
            pull(swipe);
            // With down set, the pull is expected to fail and still stop the spinner. The page's
            // progress view must not be left showing either.
            assertTrue(AppHost.waitFor(20000, () -> !swipe.isRefreshing() && !view.findViewById(R.id.list_progress).isShown()));
            network.down = false;
            pull(swipe);
            assertTrue(AppHost.waitFor(20000, () -> list.getAdapter() != before && !swipe.isRefreshing()));
        }
    }

    @Test
    public void videoCategoryPageListsItsVideos() {
        View menu = openMenuTab(AppHost.startMain());
        AppHost.tap(AppHost.row(menu.findViewById(R.id.category_recycler), "MAÇ ÖZETLERİ"));
        Activity page = AppHost.next();
        // Video items open NewsDetailActivity like news, carrying the video's content id.
        AppHost.tap(AppHost.row(page.findViewById(R.id.category_news_list), "Kıyı Basket - Rüzgar Basketbol maçının özeti"));
        Intent video = AppHost.nextIntent();
        assertEquals(NewsDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("2005", video.getStringExtra("contentid"));
    }

    @Test
    public void categoryPageWhoseLoadFailsKeepsItsProgress() {
        MenuItemModel missing = new MenuItemModel();
        // An id that the menu never lists, so the page's load is expected to fail.
        missing.setId(999999);
        missing.setTitle("YOK");
        missing.setMenuType("category");
        Activity page = AppHost.start(CategoryDetailActivity.Companion.newIntent(AppHost.app(), missing, 0), 0);
        RecyclerView news = page.findViewById(R.id.category_news_list);
        // The adapter must still be unset after three seconds: a failed load leaves the list
        // without one and the progress showing.
        assertTrue(!AppHost.waitFor(3000, () -> news.getAdapter() != null));
        assertTrue(page.findViewById(R.id.list_progress).isShown());
        assertEquals("YOK", AppHost.visibleTexts(page.findViewById(R.id.toolbar_title)).get(0));
    }

    @Test
    public void leaguePageMakesNewsTeamsAndWidgetTabs() {
        Activity page = openLeague(openMenuTab(AppHost.startMain()).findViewById(R.id.category_recycler));
        assertEquals(LeagueDetailActivity.class, page.getClass());
        TabLayout tabs = page.findViewById(R.id.sub_category_tab);
        // Five tabs in this order; openLeague already waited for the count to reach 5.
        assertEquals(List.of("HABERLER", "PUAN DURUMU", "FİKSTÜR", "TAKIMLAR", "GOL KRALLIĞI"), AppHost.tabTitles(tabs));

        // News tab: the league's news with its teams row below the top ad.
        RecyclerView news = currentPage(page).findViewById(R.id.news_list);
        AppHost.row(news, "Yıldız Ligi'nde 12. hafta heyecanı başlıyor");
        assertTrue(allTexts(news).contains("Yeşilvadi Spor'dan taraftara bilet indirimi"));
        // The teams row carries the league's name and sits below the top ad. Its horizontal list
        // opens a team page on tap.
        View teamsRow = AppHost.row(news, "YILDIZ LİGİ Takımları");
        AppHost.tap(AppHost.row(teamsRow.findViewById(R.id.horizontal_team_recycler), "Bozkır FK"));
        assertEquals(TeamDetailActivity.class.getName(), AppHost.nextIntent().getComponent().getClassName());

        // Widget tab.
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        WebView widget = currentPage(page).findViewById(R.id.broadage_web_view);
        // The league page's widget URL uses a different host from the Leagues tab's widgets
        // checked below.
        assertEquals("http://service.ntvspor.net/1/SportWidget/ScoreBoard/1/1", shadowOf(widget).getLastLoadedUrl());

        // Teams tab: a tap opens the team.
        tabs.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        AppHost.tap(AppHost.row(currentPage(page).findViewById(R.id.news_list), "Liman Sporu"));
        Activity team = AppHost.next();
        assertEquals(TeamDetailActivity.class, team.getClass());
        assertEquals("Liman Sporu", AppHost.visibleTexts(team.findViewById(R.id.toolbar_title)).get(0));
    }

    @Test
    public void teamPageMakesNewsAndWidgetTabs() {
        View menu = openMenuTab(AppHost.startMain());
        RecyclerView menuList = menu.findViewById(R.id.category_recycler);
        AppHost.tap(AppHost.row(menuList, "BASKETBOL"));
        AppHost.tap(AppHost.row(menuList, "KIYI BASKET"));
        Activity page = AppHost.next();
        assertEquals(TeamDetailActivity.class, page.getClass());
        TabLayout tabs = page.findViewById(R.id.sub_category_tab);
        // Team tabs are made only after the team data loads, hence the wait for six tabs.
        assertTrue(AppHost.waitFor(20000, () -> tabs.getTabCount() == 6));
        assertEquals(List.of("HABERLER", "FİKSTÜR", "PUAN DURUMU", "KADRO", "GOLLER", "ASİSTLER"), AppHost.tabTitles(tabs));
        // Opened from a menu entry, the page has no team model: no tab gets the text "null" for its ad tags.
        assertNotEquals("null", page(page, 0).requireArguments().getString("TEAMSLUG"));
        assertNotEquals("null", page(page, 1).requireArguments().getString("ADTAGS"));
        RecyclerView news = currentPage(page).findViewById(R.id.news_list);
        AppHost.row(news, "Kıyı Basket'te kaptan sezonu kapattı");
        assertTrue(allTexts(news).containsAll(List.of("Kıyı Basket, Rüzgar Basketbol'u uzatmada geçti",
                "Kıyı Basket'te yeni koç dönemi", "Kıyı Basket'te kaptan sezonu kapattı")));
        tabs.getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idle();
        WebView widget = currentPage(page).findViewById(R.id.broadage_web_view);
        // The KADRO tab (index 3) loads the squad widget for this team.
        assertEquals("http://service.sportsapp.example/1/SportWidget/TeamSquad/2/21", shadowOf(widget).getLastLoadedUrl());
    }

    @Test
    public void leaguesTabShowsTheDefaultWidgetsAndReloadsThemWhenTheLeagueChanges() {
        MainActivity main = AppHost.startMain();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_widget);
        shadowOf(Looper.getMainLooper()).idle();
        // Tag "2" is the Leagues tab fragment; requireView fails if its view is not yet made.
        View leagues = main.getSupportFragmentManager().findFragmentByTag("2").requireView();
        TabLayout tabs = leagues.findViewById(R.id.leagues_tab);
        assertEquals(List.of("Puan Durumu", "Fikstür"), AppHost.tabTitles(tabs));
        ViewPager pager = leagues.findViewById(R.id.leagues_pager);
        // Both pages are forced to exist, so each web view's first load can be read before the
        // league changes.
        WebView scoreboard = webViewOfPage(pager, 0);
        WebView fixture = webViewOfPage(pager, 1);
        assertEquals("http://service.widgets.example/1/SportWidget/ScoreBoard/1/1", shadowOf(scoreboard).getLastLoadedUrl());
        assertEquals("http://service.widgets.example/1/SportWidget/Fixture/1/1", shadowOf(fixture).getLastLoadedUrl());

        Spinner picker = main.findViewById(R.id.league_spinner);
        assertTrue(AppHost.waitFor(20000, () -> picker.isShown() && picker.getCount() == 3));
        picker.setSelection(2);
        // Picking the third league reloads both existing web views, from the /1/1 paths to the
        // /2/3 paths, without recreating them.
        assertTrue(AppHost.waitFor(5000, () -> "http://service.widgets.example/1/SportWidget/Fixture/2/3"
                .equals(shadowOf(fixture).getLastLoadedUrl())));
        assertEquals("http://service.widgets.example/1/SportWidget/ScoreBoard/2/3", shadowOf(scoreboard).getLastLoadedUrl());
    }

    // ---- helpers -------------------------------------------------------------------------------------------------

    private static View openMenuTab(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_menu);
        // The idle runs the tab switch's fragment transaction, so the fragment tagged "5" has its
        // view.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentByTag("5").requireView();
    }

    /** The texts of every row of {@code list}, scrolling it from top to bottom as a reader does. */
    private static List<String> allTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        // Each position is scrolled to and the looper idled so its holder is bound. A position
        // that still has no holder adds nothing.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder != null) texts.addAll(AppHost.visibleTexts(holder.itemView));
        }
        return texts;
    }

    private static View currentPage(Activity page) {
        ViewPager pager = page.findViewById(R.id.sub_category_view_pager);
        // The page the pager currently shows, forced through the adapter so its view exists.
        return pageView(pager, pager.getCurrentItem());
    }

    /** FUTBOL, then YILDIZ LİGİ in the menu: the league page, once its tabs are made. */
    private static Activity openLeague(RecyclerView menuList) {
        AppHost.tap(AppHost.row(menuList, "FUTBOL"));
        AppHost.tap(AppHost.row(menuList, "YILDIZ LİGİ"));
        Activity league = AppHost.next();
        // The league page makes its five tabs after loading, so the caller receives it only once
        // they exist.
        assertTrue(AppHost.waitFor(20000, () -> ((TabLayout) league.findViewById(R.id.sub_category_tab)).getTabCount() == 5));
        return league;
    }

    private static Fragment page(Activity page, int index) {
        return page((ViewPager) page.findViewById(R.id.sub_category_view_pager), index);
    }

    private static Fragment page(ViewPager pager, int index) {
        // instantiateItem returns the adapter's fragment for the index, adding it if needed.
        // finishUpdate commits that pending work, so the fragment is attached before its view is
        // read.
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        pager.getAdapter().finishUpdate(pager);
        return fragment;
    }

    /** A pull on the list: the spinner shows and the page's refresh listener runs. */
    private static void pull(SwipeRefreshLayout swipe) {
        // setRefreshing(true) from code does not call the refresh listener; endSpinnerAnimation is
        // relied on to make the listener run as a real pull would.
        swipe.setRefreshing(true);
        AppHost.endSpinnerAnimation(swipe);
    }

    private static View pageView(ViewPager pager, int index) {
        // requireView throws if the page's fragment has no view yet.
        return page(pager, index).requireView();
    }

    private static WebView webViewOfPage(ViewPager pager, int index) {
        // Both the Leagues tab pages and the league page's widget tab hold their widget in
        // broadage_web_view.
        return pageView(pager, index).findViewById(R.id.broadage_web_view);
    }
}
