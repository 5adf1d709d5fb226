/*
 * Robolectric tests for the Home tab feed in the main activity. They check the order of section
 * rows (by the adapter class that encloses each row's view holder), the headline carousel's dots,
 * a short feed, pull-to-refresh, the no-data panel and retry after a failed load, taps that open
 * the article, tag and category activities, the social links, and the embedded web video going
 * full screen. openHome starts an intent and follows each activity it starts until MainActivity's
 * home list has an adapter and rows. tap finds a shown TextView by its exact text, climbs to the
 * nearest clickable view and waits past the rows' tap guard. The failure test points a
 * HomeFeedNetworkModule at a local port with nothing listening, then restores the real base URL
 * before retrying.
 */
package com.solrinix.ntvspor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.solrinix.ntvspor.data.network.ServiceURLs;
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel;
import com.solrinix.ntvspor.di.component.DaggerNetworkComponent;
import com.solrinix.ntvspor.di.module.HomeFeedNetworkModule;
import com.solrinix.ntvspor.ui.main.MainActivity;
import com.solrinix.ntvspor.ui.main.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Issue 7: the Home tab's feed (HomeFragment in MainActivity) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /**
     * Title of the first headline. It shows that the feed has loaded, and it is tapped to open the
     * article. The tag page must list it too.
     */
    private static final String HEADLINE = "Kartal Gücü derbide Liman Sporu'nu 2-1 yendi";

    @Test
    public void feedShowsTheSectionsInHomeFragmentsOrderWithAdPlacesBetween() {
        // openHome returns once the home list has rows.
        Activity main = openHome(AppHost.launcherIntent());
        RecyclerView list = main.findViewById(R.id.recycler_home);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row's view holder is an inner class, so its enclosing class names the adapter
            // that made the row.
            rows.add(list.getChildViewHolder(list.getChildAt(i)).getClass().getEnclosingClass().getSimpleName());
        }
        String ad = "AdListAdapter", small = "SmallNewsListAdapter", large = "LargeNewsListAdapter";
        // Ad rows are placed between sections. The list ends with two category rows.
        assertEquals(Arrays.asList(ad, "HeadlineAdapter", ad, large, large, "WebViewListAdapter", ad, "TrendsAdapter", ad,
                small, small, small, ad, large, large, small, small, small, small, "SocialMediaAdapter", ad,
                "XLargeNewsListAdapter", small, small, small, small, small, ad, large, large,
                "HomeCategoryListAdapter", "HomeCategoryListAdapter"), rows);
        // The headline carousel holds the first ten headlines, with one dot each, and the dot follows a swipe.
        PageIndicatorView dots = main.findViewById(R.id.carousel_indicator);
        ViewPager carousel = main.findViewById(R.id.carousel_pager);
        // One dot for each of the ten headlines in the carousel.
        assertEquals(10, dots.getCount());
        carousel.setCurrentItem(carousel.getCurrentItem() + 1);
        // Swiping one page from the start must move the selected dot to index 1.
        assertEquals(1, dots.getSelection());
        // assertInOrder lets other texts fall between the expected ones but not before them.
        assertInOrder(AppHost.visibleTexts(list), HEADLINE, "Dağyolu Spor'da sakatlık kabusu sona erdi", "Derbi",
                "Kartal Gücü'nde kaptanlık bandı genç oyuncuya geçti", "Genç raket turnuvada yarı finale yükseldi",
                "Yeşilvadi Spor'da hedef ilk beş", "Instagram", "Atletizmde salon sezonu rekorla açıldı",
                "Transferde son gün: Liman Sporu'ndan sürpriz imza", "Çınaraltı SK'nin stadyum yenilemesi tamamlandı",
                "FUTBOL", "BASKETBOL");
    }

    @Test
    public void aShortFeedShowsWhatItHasAndASectionOfOneItemShowsThatItem() {
        Activity main = openHome(AppHost.launcherIntent());
        // The home fragment is held under fragment tag "1".
        HomeFragment home = (HomeFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("1");
        List<NewsListingItemModel> feed = new ArrayList<>();
        feed.add(item("headline", "Tek manşet", "Futbol"));
        feed.add(item("subheadline_slider", "Tek slayt haberi", "Futbol"));
        feed.add(item("category_basketball", "Potada haftanın tek haberi", "Basketbol"));
        // Three items, each tagged with a location value that picks its section. Each section has
        // one item.
        home.setHomeNews(feed);
        // The condition never holds, so the full 500 ms passes and the list can rebind before it
        // is read.
        AppHost.waitFor(500, () -> false);
        List<String> texts = AppHost.visibleTexts(main.findViewById(R.id.recycler_home));
        // The failure message prints every text that was found.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Tek manşet", "Tek slayt haberi", "BASKETBOL",
                "Potada haftanın tek haberi")));
    }

    @Test
    public void pullToRefreshLoadsTheFeedAgain() {
        Activity main = openHome(AppHost.launcherIntent());
        RecyclerView list = main.findViewById(R.id.recycler_home);
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipe_refresh);
        // A finished refresh installs a different adapter object, so this reference tells when the
        // refresh is done.
        RecyclerView.Adapter<?> before = list.getAdapter();

        pullDown(swipe);
        assertTrue("the pull was not taken as a refresh", swipe.isRefreshing());
        // Ends the spinner's animation, which would never finish here because no frames are drawn.
        AppHost.endSpinnerAnimation(swipe);

        // Done once the adapter has been replaced and the spinner has stopped.
        assertTrue(AppHost.waitFor(20000, () -> list.getAdapter() != before && !swipe.isRefreshing()));
        assertTrue(AppHost.visibleTexts(list).contains(HEADLINE));
    }

    @Test
    public void failedLoadShowsTheNoDataPanelAndTryAgainLoadsAgain() throws IOException {
        // Nothing listens on a port that was just closed, so every feed request fails to connect.
        HomeFeedNetworkModule network = new HomeFeedNetworkModule("http://127.0.0.1:" + closedPort() + "/1/");
        ((NApplication) AppHost.app()).setNetworkComponent(DaggerNetworkComponent.builder().networkModule(network).build());
        // Started straight on the main activity's own intent instead of the launcher.
        Activity main = AppHost.start(MainActivity.Companion.newIntent(AppHost.app()), 0);
        View noData = main.findViewById(R.id.no_data_layout);
        assertTrue(AppHost.waitFor(20000, noData::isShown));
        // While the no-data panel shows, the feed list is GONE.
        assertEquals(View.GONE, main.findViewById(R.id.recycler_home).getVisibility());

        // baseUrl is a plain field, so the retry's requests go to the real service base URL.
        network.baseUrl = ServiceURLs.BaseURL;
        main.findViewById(R.id.try_again_button).performClick();

        RecyclerView list = main.findViewById(R.id.recycler_home);
        // Success is the list shown again with the headline in it, and the panel GONE.
        assertTrue(AppHost.waitFor(20000, () -> list.isShown() && AppHost.visibleTexts(list).contains(HEADLINE)));
        assertEquals(View.GONE, noData.getVisibility());
    }

    @Test
    public void tapOnAnItemOpensTheArticlePagesAndOnATagItemTheTagsNews() {
        Activity main = openHome(AppHost.launcherIntent());
        View list = main.findViewById(R.id.recycler_home);

        // The headline opens the article activity, which must show the headline.
        tap(list, HEADLINE);
        Activity article = AppHost.followNext();
        assertEquals("NewsDetailActivity", article.getClass().getSimpleName());
        assertTrue(AppHost.waitFor(20000, () -> AppHost.visibleTexts(article.getWindow().getDecorView()).contains(HEADLINE)));

        // The tag text opens the tag activity, whose list also contains the headline.
        tap(list, "Derbi");
        Activity tag = AppHost.followNext();
        assertEquals("TagDetailActivity", tag.getClass().getSimpleName());
        assertTrue(AppHost.waitFor(20000, () -> AppHost.visibleTexts(tag.getWindow().getDecorView()).contains(HEADLINE)));
    }

    @Test
    public void seeAllOnASectionOpensThatCategory() {
        Activity main = openHome(AppHost.launcherIntent());
        // The climb stops at the section row, a direct child of the list, so "Tümünü Gör" is
        // searched only inside the basketball section.
        View section = findText(main.findViewById(R.id.recycler_home), "BASKETBOL");
        while (!(section.getParent() instanceof RecyclerView)) section = (View) section.getParent();

        tap(section, "Tümünü Gör");
        Activity category = AppHost.followNext();
        assertNotNull("see all opened nothing", category);
        assertEquals("CategoryDetailActivity", category.getClass().getSimpleName());
        assertTrue(AppHost.waitFor(20000, () -> AppHost.visibleTexts(category.getWindow().getDecorView())
                .containsAll(Arrays.asList("BASKETBOL", "Kıyı Basket, Rüzgar Basketbol'u uzatmada geçti"))));
    }

    @Test
    public void socialRowOpensTheThreeSocialPages() {
        Activity main = openHome(AppHost.launcherIntent());
        View list = main.findViewById(R.id.recycler_home);
        List<String> opened = new ArrayList<>();
        // Each network's tap must start an ACTION_VIEW intent. The addresses are collected in tap
        // order.
        for (String network : new String[] {"Instagram", "Facebook", "Twitter"}) {
            tap(list, network);
            // Taking the next started activity removes it, so each pass reads its own tap's
            // intent.
            Intent intent = shadowOf(AppHost.app()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            opened.add(intent.getDataString());
        }
        assertEquals(Arrays.asList("https://www.instagram.com/examplesports", "https://www.facebook.com/examplesports",
                "https://www.twitter.com/examplesports"), opened);
    }

    @Test
    public void embeddedVideoGoesFullScreenAndBack() {
        Activity main = openHome(AppHost.launcherIntent());
        WebView card = main.findViewById(R.id.iframe_webview);
        // The embed card loads the video's embed address.
        assertEquals("http://api.newsapp.example/embed/2003", shadowOf(card).getLastLoadedUrl());
        FrameLayout container = main.findViewById(R.id.customViewContainer);
        View video = new View(main);

        // A plain view is handed in as the full-screen content, with a no-op callback.
        shadowOf(card).getWebChromeClient().onShowCustomView(video, () -> { });
        AppHost.waitFor(200, () -> false);
        assertTrue(container.isShown());
        assertEquals(video, container.getChildAt(0));
        assertEquals(View.GONE, main.findViewById(R.id.appbar).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.fragment_top_container).getVisibility());
        // Full screen hides the app bar and top container and allows any user orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_FULL_USER, main.getRequestedOrientation());

        shadowOf(card).getWebChromeClient().onHideCustomView();
        AppHost.waitFor(200, () -> false);
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
        assertTrue(main.findViewById(R.id.appbar).isShown());
        assertTrue(main.findViewById(R.id.fragment_top_container).isShown());
        // Leaving full screen empties the container and puts back the bars and portrait
        // orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
    }

    private static NewsListingItemModel item(String location, String title, String category) {
        // The location decides which section the item goes in. Every item is given the same
        // content type, "haber".
        NewsListingItemModel item = new NewsListingItemModel();
        item.setLocation(location);
        item.setContentTitle(title);
        item.setCategoryTitle(category);
        item.setContentType("haber");
        return item;
    }

    /** Starts the intent and follows the app until MainActivity shows the Home feed. */
    private static Activity openHome(Intent intent) {
        // Held in an array so the wait's lambda can replace it as new activities start.
        Activity[] current = {AppHost.start(intent, 0)};
        boolean shown = AppHost.waitFor(20000, () -> {
            // Each poll follows any newly started activity, so a chain of activities before the
            // main one is followed.
            Activity next = AppHost.followNext();
            if (next != null) current[0] = next;
            if (!(current[0] instanceof MainActivity)) return false;
            RecyclerView list = current[0].findViewById(R.id.recycler_home);
            // Ready when the home list has an adapter and at least one row laid out.
            return list.getAdapter() != null && list.getChildCount() > 0;
        });
        assertTrue("the Home feed did not show", shown);
        return current[0];
    }

    /** Taps the text as a person does: the click goes to the nearest view around it that takes clicks. */
    private static void tap(View root, String text) {
        // Only shown views are searched, so hidden copies of the same text are never tapped.
        View view = findText(root, text);
        assertNotNull("no visible text " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        // Rows ignore taps in their first 500-800 ms (double-tap guard); a person taps later than that.
        AppHost.waitFor(1000, () -> false);
        // The tap goes to the nearest view with a click listener, or to the top of the view tree
        // if none has one.
        view.performClick();
        AppHost.waitFor(200, () -> false);
    }

    private static View findText(View view, String text) {
        // A hidden view's whole subtree is skipped. The search is depth-first and returns the
        // first exact text match.
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger drawn down from the top of the view, as for pull to refresh. */
    private static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        // The finger moves down the horizontal middle of the view.
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 20; i++) {
            // Twenty moves of 50 px, one every 10 ms, take the finger from y 10 down to 1010.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10 + i * 50, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, 1010, 0));
    }

    private static void assertInOrder(List<String> texts, String... expected) {
        int from = 0;
        for (String e : expected) {
            // Each text is searched only after the previous match. For [A, B, A, C] with expected
            // A then C: A is at 0, so the search for C starts at index 1 and finds it at 3.
            int at = texts.subList(from, texts.size()).indexOf(e);
            assertTrue(e + " missing or out of order in " + texts, at >= 0);
            from += at + 1;
        }
    }

    private static int closedPort() throws IOException {
        // Port 0 lets the system pick a free port. Closing the socket leaves that port with
        // nothing listening.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
