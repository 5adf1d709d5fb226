/*
 * Drives the live-stream player and the live-score screen through the ways users reach them: a
 * push-notification launcher intent, a link inside an article's web view, a browsable site link,
 * and a direct intent followed by rotation. The push and link helpers build the starting intent,
 * and follow walks the chain of activities the app starts until the wanted class is current. The
 * assertions then read the player's state: the Brightcove view's queued videos and playing flag,
 * the ad-tag URL it hands back for an ads request event, and the Gemius program fields, reached by
 * reflection.
 */
package com.solrinix.ntvspor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.brightcove.player.view.BaseVideoView;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.jalvoto.jalvoto_android.model.Message;
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel;
import com.solrinix.ntvspor.ui.livescore.LiveScoreActivity;
import com.solrinix.ntvspor.ui.news.detail.NewsDetailActivity;
import com.solrinix.ntvspor.ui.player.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Issue 12: the live stream player (PlayerActivity) and the live score (LiveScoreActivity), from their entries. */
@RunWith(RobolectricTestRunner.class)
public class PlayerAndLiveScoreTest {

    /**
     * The entry path both the push test and the rotation test give the player; the player is
     * expected to resolve it to LIVE_STREAM.
     */
    private static final String LIVE_PATH = "http://api.newsapp.example/videopath/canli-yayin";
    /**
     * Compared through the playlist's string form, so a change to this URL or to the video's
     * printed shape breaks both playback tests.
     */
    private static final String LIVE_STREAM = "http://media1.media-host.example/live/spor-haberleri/index.m3u8";

    @Test
    public void liveStreamPushPlaysTheResolvedStreamWithItsAdRulesAndGemiusProgram() throws Exception {
        Activity player = follow(push("live_stream", LIVE_PATH), PlayerActivity.class);
        BaseVideoView video = player.findViewById(R.id.brightcove_video);

        // Playing starts only after the path is resolved, so the flag is polled with a 20000
        // limit, and the result is asserted so running out of time fails the test.
        assertTrue(AppHost.waitFor(20000, video::isPlaying));
        // The bracketed form is the list's string, so this also fails if more than one video was
        // queued.
        assertEquals("[Video(" + LIVE_STREAM + ", HLS)]", String.valueOf(field(video, BaseVideoView.class, "videos")));
        String adRules = adRulesUrl(video);
        // The URL is the failure message so it shows in full; a prefix and two query pieces are
        // checked, leaving the other parameters free.
        assertTrue(adRules, adRules.startsWith("https://ads.dygdigital.com/services/vmap?platform=android_app&site=NtvSpor"));
        assertTrue(adRules, adRules.contains("&section=Live&") && adRules.contains("&appVersion=5.2.9&"));
        assertEquals("Canlı Yayın", gemiusProgram(player)[1]);
    }

    @Test
    public void articlesLiveLinkOpensThePlayerWithTheArticlesContentIdAndTitle() throws Exception {
        // The article list holds only this item, with the same content id as the opened article.
        NewsListingItemModel item = new NewsListingItemModel();
        item.setContentIDString("1003");
        item.setContentType("haber");
        Activity article = AppHost.start(NewsDetailActivity.Companion.newIntentwList(AppHost.app(), "1003",
                new ArrayList<>(Collections.singletonList(item))), 0);
        // Waiting for this headline means the body has loaded before its web view client is used.
        assertTrue(AppHost.waitFor(20000, () -> AppHost.visibleTexts(article.getWindow().getDecorView())
                .contains("Bozkır FK deplasmanda üç puanı iki golle aldı")));
        WebView body = article.findViewById(R.id.web_view);

        // Calls the client as a tap on that link in the body would; the player is expected to be
        // started instead, and followNext returns it.
        shadowOf(body).getWebViewClient().shouldOverrideUrlLoading(body, AppHost.request("https://www.ntvspor.net/canli-yayin"));
        Activity player = AppHost.followNext();

        assertTrue(player instanceof PlayerActivity);
        BaseVideoView video = player.findViewById(R.id.brightcove_video);
        assertTrue(AppHost.waitFor(20000, video::isPlaying));
        assertEquals("[Video(" + LIVE_STREAM + ", HLS)]", String.valueOf(field(video, BaseVideoView.class, "videos")));
        String[] program = gemiusProgram(player);
        // This entry also sets the program id, which the push test does not check.
        assertEquals("canli", program[0]);
        assertEquals("Canlı Yayın", program[1]);
    }

    @Test
    public void turningThePlayerGoesFullScreenAndBackClosesIt() {
        // Builds the player intent directly, with an empty list, the live type, an empty string
        // and the toolbar's live title, so no push routing is involved.
        Intent intent = PlayerActivity.Companion.newIntent(AppHost.app(), LIVE_PATH, new ArrayList<>(), "live", "",
                AppHost.app().getString(R.string.toolbar_live_title));
        // setup runs create, start and resume so the views exist before the turn.
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        PlayerActivity player = controller.get();
        BaseVideoView video = player.findViewById(R.id.brightcove_video);
        View toolbar = player.findViewById(R.id.toolbar);

        RuntimeEnvironment.setQualifiers("+land");
        // Changing qualifiers alone does not reach the activity; configurationChange delivers the
        // new configuration, and the toolbar and video references taken above stay valid only if
        // the same instance handled it.
        controller.configurationChange(new Configuration(AppHost.app().getResources().getConfiguration()));
        assertTrue("the turn recreated the player", controller.get() == player);
        assertEquals(View.GONE, toolbar.getVisibility());
        assertTrue(video.isFullScreen());
        // The fullscreen bit is masked out because other system UI flags may be set too.
        assertTrue((player.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);

        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange(new Configuration(AppHost.app().getResources().getConfiguration()));
        // isShown also needs every parent visible, so it checks more than the toolbar's own flag.
        assertTrue(toolbar.isShown());
        assertTrue(!video.isFullScreen());

        player.findViewById(R.id.icon_back).performClick();
        // isFinishing is true as soon as finish is called, without waiting for destroy.
        assertTrue(player.isFinishing());
    }

    @Test
    public void matchDetailPushShowsTheMatchPage() {
        // The match id goes in as param and ends the page URL checked below.
        Activity liveScore = follow(push("match_detail", "7701"), LiveScoreActivity.class);

        assertEquals("Maç Merkezi", ((TextView) liveScore.findViewById(R.id.toolbar_title)).getText().toString());
        // The shadow records the last URL passed to loadUrl, so this checks what the screen asked
        // for, not what any server returned.
        assertEquals("http://service.widgets.example/1/SportWidget/MatchDetail/7701",
                shadowOf((WebView) liveScore.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void liveScoreLinkShowsTheLiveScoreWidget() {
        // Resolved through the manifest by link, so the intent filter is covered as well.
        Activity liveScore = follow(link("https://www.ntvspor.net/canli-skorlar/futbol"), LiveScoreActivity.class);

        assertEquals("Canlı Skorlar", ((TextView) liveScore.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("http://service.widgets.example/1/SportWidget/LiveScore",
                shadowOf((WebView) liveScore.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /** The launcher intent as a tap on a push notification brings it: JalvoTo's message with action and param. */
    private static Intent push(String action, String param) {
        // Only the two keys action and param are put in the message.
        Map<String, String> params = new HashMap<>();
        params.put("action", action);
        params.put("param", param);
        return AppHost.launcherIntent().putExtra("message", new Message(params));
    }

    /** A site link opened from another app: the manifest's link filter picks the activity. */
    private static Intent link(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        // resolveActivity returns null when no filter matches, and the next line then throws,
        // failing the test at the lookup.
        ResolveInfo info = AppHost.app().getPackageManager().resolveActivity(intent, 0);
        return intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }

    /** Starts the intent and follows the activities the app starts until one of the given class shows. */
    private static Activity follow(Intent intent, Class<? extends Activity> target) {
        // A one-element array lets the lambda replace the current activity, since a lambda may
        // only capture effectively final locals.
        Activity[] current = {AppHost.start(intent, 0)};
        AppHost.waitFor(20000, () -> {
            // Each poll takes at most one newly started activity; null means nothing new, so the
            // current one is kept.
            Activity next = AppHost.followNext();
            if (next != null) current[0] = next;
            return target.isInstance(current[0]);
        });
        // The wait's result is not checked; this equality gives the failure when the chain stops
        // at another class or time runs out.
        assertEquals(target, current[0].getClass());
        return current[0];
    }

    /** What the IMA plugin gets back when it asks the player for its ad request: the ad-rules (VMAP) URL. */
    @SuppressWarnings("unchecked")
    private static String adRulesUrl(BaseVideoView video) {
        Object[] requests = {null};
        // The slot is read right after emit, so this relies on the listeners, including whichever
        // fills adsRequests, having run by then; only the first request's tag URL is returned.
        video.getEventEmitter().on("adsRequestForVideo", event -> requests[0] = event.getProperties().get("adsRequests"));
        video.getEventEmitter().emit("adsRequestForVideo");
        return ((List<AdsRequest>) requests[0]).get(0).getAdTagUrl();
    }

    /** The Gemius program (id, name) the player declared; Gemius sends it with the first playback event. */
    private static String[] gemiusProgram(Activity player) throws ReflectiveOperationException {
        // gemiusHelper is private to PlayerActivity, and its two fields are looked up on its
        // runtime class; index 0 is the id, 1 the name.
        Object gemius = field(player, PlayerActivity.class, "gemiusHelper");
        return new String[] {(String) field(gemius, gemius.getClass(), "programId"),
                (String) field(gemius, gemius.getClass(), "programName")};
    }

    /**
     * getDeclaredField searches only the given class, not its superclasses, so callers pass the
     * class that declares the field; setAccessible lets a private field be read.
     */
    private static Object field(Object owner, Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
