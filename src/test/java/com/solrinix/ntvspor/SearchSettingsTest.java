/*
 * Drives search, news by tag, the settings screen and the policy web page from the main activity,
 * moving between screens by clicks and checking what each one opens. Most steps go through
 * AppHost: startMain, next for the activity just started, nextIntent for a started intent, row to
 * find a list row by its text, and tap. openSettings selects the menu tab and opens settings,
 * finding fragments by the tags 5 and 6, and pullDown feeds a drag gesture to a SwipeRefreshLayout
 * and ends its spinner animation by hand. The font-size test depends on the choice surviving into
 * a second main activity, so its order of steps matters.
 */
package com.solrinix.ntvspor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel;
import com.solrinix.ntvspor.ui.base.BaseViewHolder;
import com.solrinix.ntvspor.ui.main.MainActivity;
import com.solrinix.ntvspor.ui.main.menu.settings.policies.WebActivity;
import com.solrinix.ntvspor.ui.main.search.SearchActivity;
import com.solrinix.ntvspor.ui.news.detail.NewsDetailActivity;
import com.solrinix.ntvspor.ui.news.listing.SmallNewsListAdapter;
import com.solrinix.ntvspor.ui.tag.TagDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Issue 11: search, news by tag, settings and the web page, run from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class SearchSettingsTest {

    @Test
    public void searchListsMatchingNewsOrTheNoDataTextAndATapOpensTheArticles() {
        MainActivity main = AppHost.startMain();
        // The search toolbar starts SearchActivity, which next returns.
        main.findViewById(R.id.search_toolbar).performClick();
        Activity search = AppHost.next();
        assertEquals(SearchActivity.class, search.getClass());
        SearchView field = search.findViewById(R.id.search_view);
        RecyclerView results = search.findViewById(R.id.result_list);

        // Passing true submits the query, running the search as pressing search would.
        field.setQuery("derbi", true);
        // row finds the row with this headline; the second headline shows that more than one match
        // is listed.
        View first = AppHost.row(results, "Kartal Gücü derbide Liman Sporu'nu 2-1 yendi");
        assertTrue(AppHost.visibleTexts(results).contains("Liman Sporu cephesinde derbi sonrası sessizlik"));
        AppHost.tap(first);
        // The tap's intent must name the article screen, carry the tapped item's content id 1001,
        // and hold a newslist as long as the results list.
        Intent article = AppHost.nextIntent();
        assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1001", article.getStringExtra("contentid"));
        assertEquals(results.getAdapter().getItemCount(), ((List<?>) article.getSerializableExtra("newslist")).size());

        // A query no headline contains must switch the screen to its no-data view and hide the
        // list.
        field.setQuery("hiçbir haberde geçmeyen", true);
        View noData = search.findViewById(R.id.no_data);
        assertTrue(AppHost.waitFor(20000, noData::isShown));
        assertTrue(!results.isShown());
    }

    @Test
    public void aResultRowReusedForNewsWithoutACategoryHidesTheCategory() {
        MainActivity main = AppHost.startMain();
        main.findViewById(R.id.search_toolbar).performClick();
        SearchActivity search = (SearchActivity) AppHost.next();
        NewsListingItemModel withCategory = new NewsListingItemModel();
        withCategory.setCategoryTitle("Futbol");
        NewsListingItemModel without = new NewsListingItemModel();
        without.setCategoryTitle("");
        // The activity is passed both as context and as the third argument; the list holds just
        // positions 0 and 1.
        SmallNewsListAdapter adapter = new SmallNewsListAdapter(search, new ArrayList<>(List.of(withCategory, without)), search);
        RecyclerView list = new RecyclerView(search);
        list.setLayoutManager(new LinearLayoutManager(search));
        // Creating and binding by hand reuses the same holder for position 1, as recycling would.
        BaseViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.category_container).getVisibility());
        adapter.bindViewHolder(row, 1);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.category_container).getVisibility());
    }

    @Test
    public void homeTagOpensTheTagsNews() {
        MainActivity main = AppHost.startMain();
        // The home fragment is found by tag 1; requireView throws if its view is not created yet.
        RecyclerView home = main.getSupportFragmentManager().findFragmentByTag("1").requireView().findViewById(R.id.recycler_home);
        View trends = AppHost.row(home, "Derbi");
        // The trends row is found by the Derbi text, then the Derbi entry inside its horizontal
        // list is tapped.
        AppHost.tap(AppHost.row(trends.findViewById(R.id.horizontal_custom_recycler), "Derbi"));
        Activity tag = AppHost.next();
        assertEquals(TagDetailActivity.class, tag.getClass());
        assertEquals("Derbi", ((TextView) tag.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView news = tag.findViewById(R.id.tag_news_list);
        // Finding this headline first shows the tag list has loaded before the other one is
        // tapped.
        AppHost.row(news, "Kartal Gücü derbide Liman Sporu'nu 2-1 yendi");
        AppHost.tap(AppHost.row(news, "Kartal Gücü'nde derbi primi açıklandı"));
        Intent article = AppHost.nextIntent();
        assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1026", article.getStringExtra("contentid"));

        // A tag with no news: an empty list.
        ((TagDetailActivity) tag).setTagNews(new ArrayList<>());
        // setTagNews replaces the shown news, so an empty list leaves no rows.
        assertEquals(0, news.getAdapter().getItemCount());
    }

    @Test
    public void fontSizeChoiceIsStoredShownAgainAndUsedByTheNextArticle() {
        Spinner sizes = openSettings(AppHost.startMain()).findViewById(R.id.font_size_spinner);
        // Settings start at Normal.
        assertEquals("Normal", sizes.getSelectedItem());
        sizes.setSelection(2); // Büyük
        // Idling the main looper delivers the selection callback, which has to store the choice
        // before the next main activity starts.
        shadowOf(Looper.getMainLooper()).idle();

        // A second main activity must read the value back, so the choice has to be saved, not only
        // held in the first activity's views.
        MainActivity again = AppHost.startMain();
        assertEquals("Büyük", ((Spinner) openSettings(again).findViewById(R.id.font_size_spinner)).getSelectedItem());

        again.findViewById(R.id.search_toolbar).performClick();
        Activity search = AppHost.next();
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("derbi", true);
        AppHost.tap(AppHost.row(search.findViewById(R.id.result_list), "Kartal Gücü derbide Liman Sporu'nu 2-1 yendi"));
        Activity article = AppHost.next();
        // getTextSize is in pixels, so 20sp is converted with the article's display metrics for an
        // exact float comparison.
        float large = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, article.getResources().getDisplayMetrics());
        assertTrue("deck size", AppHost.waitFor(20000, () -> {
            // Looked up on each poll because the view may not exist until the article content
            // loads.
            TextView deck = article.findViewById(R.id.news_sub_content);
            return deck != null && deck.getTextSize() == large;
        }));
    }

    @Test
    public void settingsButtonsSendTheirIntents() {
        View settings = openSettings(AppHost.startMain());
        // Each pair is a button id prefix and the URI its ACTION_VIEW intent must carry; ids are
        // resolved at run time from the prefix plus _button.
        String[][] views = {
                {"twitter", "https://www.twitter.com/examplesports"},
                {"facebook", "https://www.facebook.com/examplesports"},
                {"instagram", "https://www.instagram.com/examplesports"},
                {"whatsapp", "https://www.youtube.com/user/examplesports"},
                {"ntv_hava", "market://details?id=com.basarimobile.android.ntvhava"},
                {"ntv", "market://details?id=com.solrinix.ntv"},
                {"ntv_radyo", "market://details?id=com.motiwe.ntv"}};
        for (String[] v : views) {
            int id = AppHost.app().getResources().getIdentifier(v[0] + "_button", "id", AppHost.app().getPackageName());
            settings.findViewById(id).performClick();
            Intent intent = AppHost.nextIntent();
            // The prefix is the assertion message, so a failing row names its button.
            assertEquals(v[0], Intent.ACTION_VIEW, intent.getAction());
            assertEquals(v[0], v[1], intent.getDataString());
        }

        settings.findViewById(R.id.support_mail).performClick();
        // The mail goes out through a chooser; the send intent is its EXTRA_INTENT, with the
        // support address as the first recipient.
        Intent chooser = AppHost.nextIntent();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        settings.findViewById(R.id.cookie_policy).performClick();
        Intent cookies = AppHost.nextIntent();
        // The cookie row opens WebActivity with the page URL and title as extras, not a view
        // intent.
        assertEquals(WebActivity.class.getName(), cookies.getComponent().getClassName());
        assertEquals("https://policies.example/cookies.html", cookies.getStringExtra("content_url"));
        assertEquals("Çerez Politikası", cookies.getStringExtra("content_title"));
    }

    @Test
    public void policyPageShowsItsUrlAndTitleReloadsOnPullAndClosesOnBack() {
        openSettings(AppHost.startMain()).findViewById(R.id.privacy_policy).performClick();
        Activity web = AppHost.next();
        assertEquals(WebActivity.class, web.getClass());
        assertEquals("Gizlilik Politikası", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
        WebView page = web.findViewById(R.id.web_view);
        assertEquals("https://policies.example/privacy.html", shadowOf(page).getLastLoadedUrl());
        SwipeRefreshLayout swipe = web.findViewById(R.id.web_swipe);
        // The platform reports the page as loaded, and the reader follows a link in it.
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://policies.example/privacy.html");
        assertTrue(!swipe.isRefreshing());
        // Loading another URL changes the last loaded one, so the check after the pull shows the
        // policy URL itself was loaded again.
        page.loadUrl("https://policies.example/other.html");

        pullDown(swipe);
        // Polled with a 5000 limit, since the refresh may reach the page later than the gesture.
        assertTrue("reloaded", AppHost.waitFor(5000,
                () -> "https://policies.example/privacy.html".equals(shadowOf(page).getLastLoadedUrl())));

        web.findViewById(R.id.icon_back).performClick();
        assertTrue(web.isFinishing());

        // A phone link in the page goes to the phone app, and the page does not load it itself.
        shadowOf(AppHost.app()).clearNextStartedActivities();
        // Returning true means the web view does not load the link; the view is still held here
        // after the activity finishes.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, AppHost.request("tel:+902120000000")));
        assertEquals("tel:+902120000000", shadowOf(AppHost.app()).getNextStartedActivity().getDataString());
    }

    // ---- helpers -------------------------------------------------------------------------------------------------

    /** Menu tab, then its settings row once it shows. */
    private static View openSettings(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_menu);
        // Idling lets the tab's fragment transaction commit before tag 5 is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View menu = main.getSupportFragmentManager().findFragmentByTag("5").requireView();
        View row = menu.findViewById(R.id.menu_settings);
        // Polled because the menu's rows may show only after its content arrives.
        assertTrue("settings row", AppHost.waitFor(20000, row::isShown));
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View settings = main.getSupportFragmentManager().findFragmentByTag("6").requireView();
        // Settings take the menu's place: fragment 6 shown and the menu's view hidden.
        assertTrue("settings shown", settings.isShown() && !menu.isShown());
        return settings;
    }

    /** A finger pulling the page down and letting go. */
    private static void pullDown(SwipeRefreshLayout swipe) {
        // Every event shares this down time, and event times grow with y, so the sequence stays in
        // order.
        long t = android.os.SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 10, 0));
        // Forty moves in 20-pixel steps from y 20 to 800 at a fixed x of 100, a long drag down
        // from the touch at y 10.
        for (int y = 20; y <= 800; y += 20) {
            swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + y, android.view.MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        // Release at y 800, at t plus 900, after the last move.
        swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 900, android.view.MotionEvent.ACTION_UP, 100, 800, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // On a device the spinner's move animation ends while its view is drawn, which calls View.onAnimationEnd and
        // so the refresh listener; Robolectric does not draw, so the host ends it here.
        try {
            java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            for (int i = 0; i < swipe.getChildCount(); i++) {
                // The spinner child is matched by simple class name, not by type, and gets the
                // call drawing would make.
                if (swipe.getChildAt(i).getClass().getSimpleName().equals("CircleImageView")) end.invoke(swipe.getChildAt(i));
            }
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes an AssertionError, so the test fails rather than
            // quietly skipping the refresh.
            throw new AssertionError(e);
        }
    }
}
