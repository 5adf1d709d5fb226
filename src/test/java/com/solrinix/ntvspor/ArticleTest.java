/*
 * Drives the article pages under Robolectric. Each test starts NewsDetailActivity, either from the
 * launcher's home list or from an intent built with newIntentwList. It then polls with
 * AppHost.waitFor until the current fragment's view shows the expected title and the WebView has
 * been given HTML, and checks text, font size, link routing, share intents, ad places and sensor
 * release. The helpers keep no state: the pager and current fragment are looked up again on each
 * poll, because swipes change which fragment is current. Links are tapped by calling the WebView
 * client directly, and started intents are read from the application shadow's queue, which tests
 * clear before checking what one tap sent.
 */
package com.solrinix.ntvspor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solrinix.ntvspor.data.model.NewsFontSize;
import com.solrinix.ntvspor.data.network.model.response.news.NewsDetailModel;
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel;
import com.solrinix.ntvspor.ui.news.detail.NewsDetailActivity;
import com.solrinix.ntvspor.ui.news.detail.contentdetail.NewsFragment;
import com.solrinix.ntvspor.ui.news.detail.photodetail.PhotoNewsFragment;
import com.solrinix.ntvspor.ui.news.detail.videodetail.VideoNewsFragment;
import com.solrinix.ntvspor.util.helpers.AdvertisementHelper;
import com.solrinix.ntvspor.util.helpers.URLHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Issue 8: article pages (NewsDetailActivity with NewsFragment pages) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    private static final String HEADLINE = "Kartal Gücü derbide Liman Sporu'nu 2-1 yendi";
    private static final String HEADLINE_URL = "https://www.ntvspor.net/futbol/kartal-gucu-derbide-liman-sporu-nu-2-1-yendi-1001";

    @Test
    public void homeTapOpensTheArticleInItsListSizedByTheStoredFontAndSwipesToTheNext() {
        // Stored under the preference file and key the app reads, before launch, so the first
        // article page is already sized LARGE; commit writes synchronously, so the value is in
        // place when the activity starts.
        AppHost.app().getSharedPreferences("project_base_pref", Context.MODE_PRIVATE).edit()
                .putString("PREF_KEY_NEWS_FONT_SIZE", "LARGE").commit();
        // Eight seconds of looper time let the home list fill, and start follows every activity
        // the app opens along the way.
        Activity main = AppHost.start(AppHost.launcherIntent(), 8000);
        // The headline TextView may itself have no listener; click climbs to the nearest ancestor
        // that has one.
        click(textView(main.getWindow().getDecorView(), HEADLINE));
        Activity detail = AppHost.followNext();
        assertTrue(detail instanceof NewsDetailActivity);

        View page = loadedPage(detail, HEADLINE);
        assertTrue(AppHost.currentFragment(detail) instanceof NewsFragment);
        TextView deck = page.findViewById(R.id.news_sub_content);
        assertEquals("Yıldız Ligi'nin 11. haftasındaki derbide kazanan ev sahibi oldu.", deck.getText().toString());
        // Expected size is the font's spot size in sp converted to pixels with the display
        // metrics, compared within 0.01 px because getTextSize returns a float.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, NewsFontSize.LARGE.getSpotSize(),
                detail.getResources().getDisplayMetrics()), deck.getTextSize(), 0.01f);
        assertEquals("Haber Merkezi | 15.03.2025 22:10", AppHost.text(page, R.id.news_source_date));
        // The body is checked in the HTML string handed to the WebView, since Robolectric renders
        // no web content.
        String html = loadedHtml(page);
        assertTrue(html.contains("<strong>Kartal Gücü SK</strong>, Yıldız Ligi'nin 11. haftasında"));
        assertTrue(html.contains("font-size: 15pt"));
        assertTrue(html.contains("<p class=\"photoDesc\">Maç sonu sevinç</p>"));
        assertTrue(html.contains("href=\"http://dygvideo.newsapp.example/videopath/2001\""));

        // swiping moves along the home list; video and gallery items get their own pages
        pager(detail).setCurrentItem(pager(detail).getCurrentItem() + 1);
        // Waiting for the next item's title shows the pager built that page from the home list it
        // was given.
        loadedPage(detail, "Liman Sporu cephesinde derbi sonrası sessizlik");
        pager(detail).setCurrentItem(pager(detail).getCurrentItem() + 1);
        assertTrue(AppHost.currentFragment(detail) instanceof VideoNewsFragment);
        titled(detail, "Kartal Gücü - Liman Sporu maçının özeti");
        // Steps forward until the current page is of another type; the assertion after the loop
        // then requires that type to be the gallery page.
        do {
            pager(detail).setCurrentItem(pager(detail).getCurrentItem() + 1);
        } while (AppHost.currentFragment(detail) instanceof NewsFragment);
        assertTrue(AppHost.currentFragment(detail) instanceof PhotoNewsFragment);
        titled(detail, "Derbinin en güzel kareleri");
    }

    @Test
    public void failedLoadShowsTheRetryPanelAndRetryAsksAgain() {
        // The server answers this id with an error (DataLayerTest sees 404 for it), so the page
        // ends in its retry panel.
        Activity detail = openArticle("999999");
        View page = AppHost.currentFragment(detail).getView();
        // isShown rather than getVisibility, so the panel and every ancestor must be visible.
        assertTrue(AppHost.waitFor(20000, () -> page.findViewById(R.id.no_data_layout).isShown()));
        assertEquals(View.GONE, page.findViewById(R.id.progress).getVisibility());

        // The next two checks run before the looper turns, so they see only what the click itself
        // set; the wait after them sees the second failure.
        page.findViewById(R.id.try_again_button).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.progress).getVisibility());
        assertFalse(page.findViewById(R.id.no_data_layout).isShown());
        assertTrue(AppHost.waitFor(20000, () -> page.findViewById(R.id.no_data_layout).isShown()));
    }

    @Test
    public void linksInTheBodyRouteAsTheCodeSays() {
        Activity detail = openArticle("1040");
        View page = loadedPage(detail, "Kupa töreninde bağlantılı haber");
        WebView web = page.findViewById(R.id.web_view);
        List<String> links = new ArrayList<>();
        // Collects every href in document order; the indexes below depend on that order of the
        // eight links in this article.
        Matcher m = Pattern.compile("href=\"([^\"]+)\"").matcher(loadedHtml(page));
        while (m.find()) links.add(m.group(1));
        assertEquals(8, links.size());
        // Drops the intents started while loading, so each next() below returns what one tap
        // started.
        shadowOf(AppHost.app()).clearNextStartedActivities();

        // an image opens the viewer at that image, with the overlay that closes it
        assertTrue(tap(web, links.get(0)));
        // An image link opens a dialog rather than an activity, and its ViewPager holds just the
        // tapped image.
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        ViewPager images = AppHost.firstOf(viewer.getWindow().getDecorView(), ViewPager.class);
        assertEquals(1, images.getAdapter().getCount());
        viewer.findViewById(R.id.dismiss_button).performClick();
        assertFalse(viewer.isShowing());

        // Each tap from here must be consumed by the client and queue one intent whose extras are
        // the keys the target activity reads.
        assertTrue(tap(web, links.get(1)));
        Intent news = next();
        assertEquals(NewsDetailActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("1002", news.getStringExtra(NewsDetailActivity.CONTENT_ID));

        assertTrue(tap(web, links.get(2)));
        Intent league = next();
        assertEquals("com.solrinix.ntvspor.ui.league.LeagueDetailActivity", league.getComponent().getClassName());
        assertEquals(2, league.getIntExtra("TAB", -1));

        assertTrue(tap(web, links.get(3)));
        Intent team = next();
        assertEquals("com.solrinix.ntvspor.ui.team.TeamDetailActivity", team.getComponent().getClassName());
        assertEquals(3, team.getIntExtra("TABID", -1));

        assertTrue(tap(web, links.get(4)));
        Intent live = next();
        assertEquals("com.solrinix.ntvspor.ui.player.PlayerActivity", live.getComponent().getClassName());
        assertEquals("http://dygvideo.newsapp.example/videopath/canli-yayin", live.getStringExtra("stream_url"));

        assertTrue(tap(web, links.get(5)));
        Intent match = next();
        assertEquals("com.solrinix.ntvspor.ui.livescore.LiveScoreActivity", match.getComponent().getClassName());
        assertEquals("5001", match.getStringExtra("match_id"));

        assertTrue(tap(web, links.get(6)));
        Intent video = next();
        assertEquals("com.solrinix.ntvspor.ui.player.PlayerActivity", video.getComponent().getClassName());
        assertEquals("http://dygvideo.newsapp.example/videopath/2001", video.getStringExtra("stream_url"));

        // any other link goes through URLHelper, which opens the linked article by its id
        assertTrue(tap(web, links.get(7)));
        Intent other = next();
        assertEquals(NewsDetailActivity.class.getName(), other.getComponent().getClassName());
        assertEquals("1006", other.getStringExtra(NewsDetailActivity.CONTENT_ID));
    }

    @Test
    public void shareButtonsSendTitleAndUrl() {
        Activity detail = openArticle("1001");
        View page = loadedPage(detail, HEADLINE);
        // Most targets get the title and address joined by a newline; one target below gets the
        // address alone.
        String shared = HEADLINE + "\n" + HEADLINE_URL;
        // Cleared so the intents queued while the page loaded are not mistaken for a share.
        shadowOf(AppHost.app()).clearNextStartedActivities();

        page.findViewById(R.id.share_whatsapp).performClick();
        Intent whatsapp = next();
        assertEquals(Intent.ACTION_SEND, whatsapp.getAction());
        // Each named target sets the intent's package; the generic share button instead wraps the
        // send intent in a chooser, whose EXTRA_INTENT carries the text.
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals(shared, whatsapp.getStringExtra(Intent.EXTRA_TEXT));

        page.findViewById(R.id.share).performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(shared, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        page.findViewById(R.id.share_facebook).performClick();
        Intent facebook = next();
        assertEquals("com.facebook.katana", facebook.getPackage());
        assertEquals(HEADLINE_URL, facebook.getStringExtra(Intent.EXTRA_TEXT));

        page.findViewById(R.id.share_twitter).performClick();
        Intent twitter = next();
        assertEquals("com.twitter.android", twitter.getPackage());
        assertEquals(shared, twitter.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void relatedBlockStaysHiddenWhenTheRecommendationsBringNothing() {
        Activity detail = openArticle("1001");
        View page = loadedPage(detail, HEADLINE);
        // A condition that never holds makes waitFor run the looper for the full second, giving
        // the recommendation request time to answer before the block is checked.
        AppHost.waitFor(1000, () -> false);
        assertEquals(View.GONE, page.findViewById(R.id.related_news_container).getVisibility());
        // No children means the list's adapter produced no rows.
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.recommended_videos)).getChildCount());
    }

    @Test
    public void adPlacesTakeEmptyAdViewsAndTheInterstitialEndsInNoFill() {
        Activity detail = openArticle("1001");
        View page = loadedPage(detail, HEADLINE);
        AppHost.waitFor(1000, () -> false);

        // units and places are paired by index: each place must hold exactly one ad view whose
        // unit id ends in the matching name.
        String[] units = {"LDB", "MPU1", "LMPU1", "NTV1"};
        int[] places = {R.id.ldb_container, R.id.mpu_container, R.id.lmpu_container, R.id.native_container};
        for (int i = 0; i < places.length; i++) {
            ViewGroup place = page.findViewById(places[i]);
            assertEquals(1, place.getChildCount());
            AdManagerAdView ad = (AdManagerAdView) place.getChildAt(0);
            assertTrue(ad.getAdUnitId(), ad.getAdUnitId().endsWith("/" + units[i]));
            // Height zero means no ad filled the view, so it takes no space.
            assertEquals(0, ad.getHeight());
        }

        // no interstitial was filled: a swipe shows no ad cover and paging stays on
        ViewPager pager = pager(detail);
        // A fake drag of ten pixels to the left stands for the swipe at which an interstitial
        // would be shown.
        pager.beginFakeDrag();
        pager.fakeDragBy(-10);
        pager.endFakeDrag();
        AppHost.waitFor(500, () -> false);
        assertFalse(AdvertisementHelper.INSTANCE.hasLoadedInterstitial());
        assertEquals(View.GONE, page.findViewById(R.id.ad_layout).getVisibility());
        // onTouchEvent returning true for a down event means the pager still takes touches.
        assertTrue(pager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
    }

    @Test
    public void anImageCaptionWithPunctuationAndALinkWithoutAddressBreakNothing() {
        Activity detail = openArticle("1001");
        View page = loadedPage(detail, HEADLINE);
        // A detail answer built by hand with only title and body, handed to the fragment as if it
        // came from the server, so no request is involved.
        JsonObject answer = new JsonObject();
        answer.addProperty("ContentTitle", HEADLINE);
        answer.addProperty("ContentBody", "<p>Derbi bitti.</p><a href=\"http://api.newsapp.example/img/1001-1.jpg\">"
                + "<img src=\"http://api.newsapp.example/img/1001-1.jpg\" alt=\"Tribünler doldu :)\" class=\"mainImage\"></a>");
        ((NewsFragment) AppHost.currentFragment(detail)).setNewsDetail(new Gson().fromJson(answer, NewsDetailModel.class));
        // The caption comes from the image's alt text and follows the link that wraps the image;
        // the smiley checks that punctuation survives intact.
        assertTrue(loadedHtml(page).contains("class=\"mainImage\"></a><p class=\"photoDesc\">Tribünler doldu :)</p>"));

        shadowOf(AppHost.app()).clearNextStartedActivities();
        // A null URL must start nothing and throw nothing.
        new URLHelper().openRelatedNewsFromURL(null, detail, "Haber");
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
    }

    @Test
    public void closingTheArticlePagesReleasesTheAccelerometer() {
        SensorManager sensors = (SensorManager) AppHost.app().getSystemService(Context.SENSOR_SERVICE);
        // Without a registered accelerometer the activity would have nothing to listen to, and
        // both listener counts would be zero whether or not it unregisters.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        NewsListingItemModel item = new NewsListingItemModel();
        item.setContentIDString("1001");
        item.setContentType("haber");
        ActivityController<NewsDetailActivity> article = Robolectric.buildActivity(NewsDetailActivity.class,
                NewsDetailActivity.Companion.newIntentwList(AppHost.app(), "1001", new ArrayList<>(List.of(item)))).setup();
        // One listener after setup, and none once the lifecycle has run through destroy.
        assertEquals(1, shadowOf(sensors).getListeners().size());
        article.pause().stop().destroy();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    // ---- helpers ----------------------------------------------------------------------------------

    /** Opens an article page the way URLHelper does for a link: a one-item list with the content id. */
    private static Activity openArticle(String id) {
        NewsListingItemModel item = new NewsListingItemModel();
        item.setContentIDString(id);
        item.setContentType("haber");
        List<NewsListingItemModel> list = new ArrayList<>(Collections.singletonList(item));
        // 100 ms only starts the activity and lets it settle; each test then waits on the page
        // itself.
        return AppHost.start(NewsDetailActivity.Companion.newIntentwList(AppHost.app(), id, list), 100);
    }

    private static ViewPager pager(Activity detail) {
        return detail.findViewById(R.id.news_detail_view_pager);
    }

    /** Waits for the current page to show the title, and returns the page's view. */
    private static View loadedPage(Activity detail, String title) {
        // Polls up to 20 s; the title and the WebView data are required together, so neither alone
        // ends the wait.
        assertTrue(AppHost.waitFor(20000, () -> {
            View v = AppHost.currentFragment(detail).getView();
            return v != null && title.equals(AppHost.text(v, R.id.news_title)) && loadedHtmlOrNull(v) != null;
        }));
        // Reads the fragment again instead of reusing the view seen inside the poll.
        return AppHost.currentFragment(detail).getView();
    }

    /**
     * Used for video and gallery pages, where only the title is checked and no HTML is expected.
     */
    private static void titled(Activity detail, String title) {
        assertTrue(AppHost.waitFor(20000, () -> {
            View v = AppHost.currentFragment(detail).getView();
            return v != null && title.equals(AppHost.text(v, R.id.news_title));
        }));
    }

    private static String loadedHtmlOrNull(View page) {
        WebView web = page.findViewById(R.id.web_view);
        // getLastLoadDataWithBaseURL stays null until loadDataWithBaseURL has been called; its
        // data field is the HTML string that was passed.
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? null : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    private static String loadedHtml(View page) {
        String html = loadedHtmlOrNull(page);
        assertNotNull(html);
        return html;
    }

    /** What the WebView does when a link in the page is tapped. */
    private static boolean tap(WebView web, String url) {
        // Calls the client as a WebView would, with a GET main-frame request carrying a gesture,
        // then runs the looper 200 ms so any intent or dialog the tap caused is queued; true means
        // the client took the link.
        boolean handled = shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, AppHost.request(url));
        AppHost.waitFor(200, () -> false);
        return handled;
    }

    private static Intent next() {
        // Unlike AppHost.nextIntent this does not idle the looper first, since tap has already run
        // it.
        Intent intent = shadowOf(AppHost.app()).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private static TextView textView(View root, String text) {
        // Only shown views match, so a copy of the text under a hidden view is passed over.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = textView(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view, or the nearest parent that takes taps. */
    private static void click(View view) {
        assertNotNull(view);
        View v = view;
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        // performClick returns true only when a listener ran.
        assertTrue(v.performClick());
    }
}
