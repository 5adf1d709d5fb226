/*
 * Drives the app's launch flow under Robolectric and checks the main screen: bottom tabs with
 * their toolbars and Back order, the stored toolbar logo, update prompts, the league picker, the
 * offline start dialog, and entries from pushes and app links. Each test reaches MainActivity
 * through launchMain, which follows started activities from the splash onward. Later steps are
 * then synchronised in one of two ways: AppHost.waitFor polls a condition, and later() advances
 * the main looper's clock. The helpers read results straight from views, fragments and the shadow
 * application's queue of started intents. Since these tests consume that queue, launchMain and
 * nextStarted drain it before or while they search.
 */
package com.solrinix.ntvspor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalvoto.jalvoto_android.model.Message;
import com.solrinix.ntvspor.data.network.model.response.common.check.CheckVersionResponseModel;
import com.solrinix.ntvspor.data.network.model.response.news.NewsListingItemModel;
import com.solrinix.ntvspor.ui.main.MainActivity;
import com.solrinix.ntvspor.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Issue 6: the main screen's tabs and Back, toolbar, update prompt, league picker, offline start, pushes and app links. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Headline of the first news item the home list is expected to show; the article tests also
     * look for it on the detail page.
     */
    private static final String HEADLINE = "Kartal Gücü derbide Liman Sporu'nu 2-1 yendi";

    @Test
    public void tabsSwitchWithTheirToolbarAndBackReturnsToMenuThenHomeThenLeaves() {
        MainActivity main = launchMain(AppHost.launcherIntent());
        // Waits for the headline to show so that the home content has loaded before any tab is
        // switched.
        assertTrue(AppHost.waitFor(20000, () -> AppHost.visibleTexts(main.getWindow().getDecorView()).contains(HEADLINE)));
        BottomNavigationView nav = main.findViewById(R.id.nav_view);

        nav.setSelectedItemId(R.id.navigation_widget);
        idle();
        // Tag "2" is the Leagues tab; shown() also asserts it is the only visible fragment in
        // main_container.
        Fragment leagues = shown(main, "2");
        // Leagues shows the league spinner with an empty title and no logo.
        assertToolbar(main, false, true, "", true);
        nav.setSelectedItemId(R.id.navigation_video);
        idle();
        shown(main, "3");
        assertToolbar(main, false, false, main.getString(R.string.toolbar_video_title), true);
        nav.setSelectedItemId(R.id.navigation_photo);
        idle();
        shown(main, "4");
        assertToolbar(main, false, false, main.getString(R.string.toolbar_photo_title), true);
        nav.setSelectedItemId(R.id.navigation_widget);
        idle();
        // Returning to Leagues must give back the same fragment instance, so tabs are hidden and
        // shown rather than rebuilt.
        assertSame(leagues, shown(main, "2"));
        nav.setSelectedItemId(R.id.navigation_menu);
        idle();
        Fragment menu = shown(main, "5");
        assertToolbar(main, false, false, main.getString(R.string.toolbar_menu_title), true);

        View settingsButton = main.findViewById(R.id.menu_settings);
        // The settings row appears only once the menu content has loaded, so the click waits for
        // it to be on screen.
        assertTrue(AppHost.waitFor(20000, settingsButton::isShown));
        settingsButton.performClick();
        idle();
        shown(main, "6");
        // Settings (tag "6") is the only screen checked here that hides the search button.
        assertToolbar(main, false, false, main.getString(R.string.toolbar_settings_title), false);

        // The first Back leaves settings for the same menu fragment, and the second leaves the
        // menu for home (tag "1"). Home shows the logo and no title.
        main.onBackPressed();
        idle();
        assertSame(menu, shown(main, "5"));
        assertToolbar(main, false, false, main.getString(R.string.toolbar_menu_title), true);
        main.onBackPressed();
        idle();
        shown(main, "1");
        assertToolbar(main, true, false, null, true);
        assertTrue(AppHost.visibleTexts(main.getWindow().getDecorView()).contains(HEADLINE));

        NestedScrollView scroll = main.findViewById(R.id.main_scroll);
        // The list is scrolled down first, so that reselecting Home can be seen to scroll it back
        // to 0.
        scroll.scrollTo(0, 800);
        assertTrue(scroll.getScrollY() > 0);
        nav.setSelectedItemId(R.id.navigation_home);
        // The host draws frames, and each frame moves the smooth scroll on (computeScroll); Robolectric draws none.
        assertTrue(AppHost.waitFor(5000, () -> {
            scroll.computeScroll();
            return scroll.getScrollY() == 0;
        }));
        shown(main, "1");

        // Back on the home tab finishes the activity rather than switching tabs.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theLogoTheSplashStoredIsTheToolbarLogo() {
        MainActivity main = launchMain(AppHost.launcherIntent());
        // The splash is expected to have stored "logo1" in the data manager before MainActivity
        // opens.
        assertEquals("logo1", ((NApplication) AppHost.app()).getComponent().getDataManager().getSelectedLogo());
        ImageView logo = main.findViewById(R.id.toolbar_logo);
        // The logo counts only once it is a bitmap decoded from the ntv_spor_logo drawable
        // resource, not merely once any drawable is set.
        assertTrue(AppHost.waitFor(10000, () -> logo.getDrawable() instanceof BitmapDrawable
                && shadowOf(((BitmapDrawable) logo.getDrawable()).getBitmap()).getCreatedFromResId() == R.drawable.ntv_spor_logo));
        assertEquals(View.VISIBLE, logo.getVisibility());
    }

    @Test
    public void updatePromptFollowsTheVersionAnswer() {
        MainActivity main = launchMain(AppHost.launcherIntent());
        // The stand-in's answer has status 0: no prompt.
        assertTrue(AppHost.waitFor(20000, () -> main.getCheckVersion() != null));
        assertEquals(0, main.getCheckVersion().getStatus());
        // Three seconds of app time is longer than the two-second prompt delay, so a prompt would
        // already be showing here.
        later(3000);
        assertNull(ShadowDialog.getLatestDialog());

        // Status 0 means no prompt even when the allowed list is given. With status 1, the allowed
        // list 529, 530 also gives none, while 530 alone in the next step does.
        main.checkVersion(version(0, 0, 530));
        main.checkVersion(version(1, 0, 529, 530));
        later(3000);
        assertNull(ShadowDialog.getLatestDialog());

        // Optional: after two seconds, with a cancel button, once per first allowed version.
        main.checkVersion(version(1, 0, 530));
        // The 1900 ms and 200 ms steps fall on either side of the two-second delay: nothing at 1.9
        // s, a dialog by 2.1 s.
        later(1900);
        assertNull(ShadowDialog.getLatestDialog());
        later(200);
        Dialog optional = ShadowDialog.getLatestDialog();
        assertTrue(optional.isShowing());
        // Texts in view order: the title, the optional message, the cancel title, then the action
        // title, as set by version().
        assertEquals(Arrays.asList("Title", "Optional", "Later", "Update"), texts(optional));
        ((androidx.appcompat.app.AlertDialog) optional).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        later(0);
        assertFalse(optional.isShowing());
        ShadowDialog.reset();
        // The same first allowed version (530) again: the optional prompt has already been shown
        // once for it, so none appears.
        main.checkVersion(version(1, 0, 530));
        later(3000);
        assertNull(ShadowDialog.getLatestDialog());

        // Forced: every time, no cancel button, the button opens the store.
        for (int i = 0; i < 2; i++) {
            // The shadow's latest dialog is cleared on each pass, so the assertion below sees this
            // pass's dialog and not an earlier one.
            ShadowDialog.reset();
            main.checkVersion(version(1, 1, 530));
            later(2100);
            Dialog forced = ShadowDialog.getLatestDialog();
            assertEquals(Arrays.asList("Title", "Forced", "Update"), texts(forced));
            ((androidx.appcompat.app.AlertDialog) forced).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            later(0);
            // Other activity starts may come first in the queue, so intents are skipped until the
            // ACTION_VIEW store intent.
            Intent store = shadowOf(AppHost.app()).getNextStartedActivity();
            while (!Intent.ACTION_VIEW.equals(store.getAction())) store = shadowOf(AppHost.app()).getNextStartedActivity();
            assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
        }

        // Opened from a push: an optional prompt is skipped, a forced one still shows.
        Bundle push = new Bundle();
        // The "FromNotification" extra marks the start as coming from a push, which suppresses
        // only the optional prompt.
        push.putBoolean("FromNotification", true);
        MainActivity fromPush = launchMain(MainActivity.Companion.newIntentwBundle(AppHost.app(), push));
        ShadowDialog.reset();
        fromPush.checkVersion(version(1, 0, 531));
        later(3000);
        assertNull(ShadowDialog.getLatestDialog());
        // The allowed version changes to 531 so that the earlier once-per-version rule for 530
        // cannot be what hides the prompt.
        fromPush.checkVersion(version(1, 1, 531));
        later(2100);
        assertEquals("Forced", texts(ShadowDialog.getLatestDialog()).get(1));
    }

    @Test
    public void choosingALeagueReloadsTheLeaguesWidgets() {
        MainActivity main = launchMain(AppHost.launcherIntent());
        Spinner spinner = main.findViewById(R.id.league_spinner);
        // The picker is filled from the network with three leagues, and this happens before the
        // Leagues tab is opened.
        assertTrue(AppHost.waitFor(20000, () -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == 3));
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_widget);
        idle();
        assertEquals(View.VISIBLE, spinner.getVisibility());
        assertEquals("Potada Yıldızlar Ligi", spinner.getAdapter().getItem(2));

        spinner.setSelection(2);
        assertTrue(AppHost.waitFor(5000, () -> spinner.getSelectedView() != null
                && "Potada Yıldızlar Ligi\n2024-2025".equals(((TextView) spinner.getSelectedView()).getText().toString())));
        List<String> loaded = new ArrayList<>();
        // The result is ignored; if fewer than two web views loaded, the equality check below
        // reports what was collected. The list is rebuilt on each poll, so leftovers from an
        // earlier poll never stay.
        AppHost.waitFor(10000, () -> {
            loaded.clear();
            for (Fragment page : shown(main, "2").getChildFragmentManager().getFragments()) {
                WebView web = page.getView() == null ? null : page.getView().findViewById(R.id.broadage_web_view);
                if (web != null) loaded.add(shadowOf(web).getLastLoadedUrl());
            }
            return loaded.size() == 2;
        });
        // The widget paths change from /1/1 (the defaults) to /2/3 once the third league is
        // chosen.
        assertEquals(Arrays.asList("http://service.widgets.example/1/SportWidget/ScoreBoard/2/3",
                "http://service.widgets.example/1/SportWidget/Fixture/2/3"), loaded);
    }

    @Test
    public void offlineStartShowsRetryOrTerminateAndRetryingOfflineShowsItAgain() {
        // With no active network info the splash takes its offline branch and never reaches
        // MainActivity.
        shadowOf(AppHost.app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Activity splash = AppHost.open(AppHost.launcherIntent());
        assertTrue(splash instanceof SplashActivity);
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(splash.getString(R.string.connection_error_title), shadowOf(dialog).getTitle().toString());
        assertEquals(splash.getString(R.string.try_again_text), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        // Retry while still offline must dismiss the old dialog and show a new one, now with a
        // terminate button.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(again != dialog && again.isShowing());
        assertEquals(splash.getString(R.string.terminate_app), again.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void aNewsPushOpensTheArticleThroughMainActivity() {
        Intent intent = splashIntent();
        // The push payload names the action and the content id; MainActivity turns it into a
        // NewsDetailActivity start.
        intent.putExtra("message", new Message(Map.of("action", "news_detail", "param", "1001")));
        launchMain(intent);
        // The detail activity is only queued, not created, so its intent is checked first and then
        // opened with AppHost.open.
        Intent detail = nextStarted("NewsDetailActivity");
        assertEquals("haber", ((NewsListingItemModel) ((List<?>) detail.getSerializableExtra("newslist")).get(0)).getContentType());
        Activity article = AppHost.open(detail);
        assertTrue(AppHost.waitFor(20000, () -> AppHost.visibleTexts(article.getWindow().getDecorView()).contains(HEADLINE)));
    }

    @Test
    public void anAppLinkOpensItsArticleThroughMainActivity() {
        // The link path ends in the content id 1001, the same article the news push opens.
        launchMain(linkIntent("https://www.ntvspor.net/futbol/kartal-gucu-derbide-1001"));
        Activity article = AppHost.open(nextStarted("NewsDetailActivity"));
        assertTrue(AppHost.waitFor(20000, () -> AppHost.visibleTexts(article.getWindow().getDecorView()).contains(HEADLINE)));
    }

    @Test
    public void aWebUrlPushAndAnAppLinkToAnotherPageOpenTheWebPageTitledNews() {
        Intent push = splashIntent();
        push.putExtra("message", new Message(Map.of("action", "webURL", "param", "www.ntvspor.net/yazarlar/bir-yazi.html")));
        // The push and the link must both lead to WebActivity titled with the news string. The
        // queue is drained after each entry so the second search finds only its own start.
        Intent[] entries = {push, linkIntent("https://www.ntvspor.net/yazarlar/bir-yazi.html")};
        for (Intent entry : entries) {
            launchMain(entry);
            Activity web = AppHost.open(nextStarted("WebActivity"));
            assertEquals(web.getString(R.string.news), ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
            while (shadowOf(AppHost.app()).getNextStartedActivity() != null) ;
        }
    }

    // --- helpers ---

    /** Starts the intent and follows the app's activities until MainActivity is open. */
    private static MainActivity launchMain(Intent intent) {
        // The splash asks for MainActivity once per logo answer, and it checks the logo twice (setUp and onResume):
        // a start that an earlier screen left is dropped, so the activity returned is this intent's.
        while (shadowOf(AppHost.app()).getNextStartedActivity() != null) { }
        // A one-element array lets the polling lambda replace the current activity as it follows
        // each started activity.
        Activity[] current = {AppHost.start(intent, 0)};
        assertTrue(AppHost.waitFor(20000, () -> {
            if (current[0] instanceof MainActivity) return true;
            // followNext may find nothing yet while the splash is still waiting on its answers;
            // current[0] then stays as it is until a later poll.
            Activity next = AppHost.followNext();
            if (next != null) current[0] = next;
            return current[0] instanceof MainActivity;
        }));
        return (MainActivity) current[0];
    }

    private static Intent splashIntent() {
        return new Intent(AppHost.app(), SplashActivity.class);
    }

    private static Intent linkIntent(String url) {
        return splashIntent().setAction(Intent.ACTION_VIEW).setData(Uri.parse(url));
    }

    /**
     * Consumes the queue up to and including the first match by class-name suffix; any intents
     * skipped on the way are lost to later calls.
     */
    private static Intent nextStarted(String activityName) {
        Intent intent;
        while ((intent = shadowOf(AppHost.app()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().endsWith("." + activityName)) return intent;
        }
        throw new AssertionError("no " + activityName + " started");
    }

    private static void idle() {
        // The condition never holds, so this spends the whole 300 ms of waitFor and lets pending
        // fragment transactions and posted work run.
        AppHost.waitFor(300, () -> false);
    }

    /** The fragment under the tag, which must be the only one shown in main_container. */
    private static Fragment shown(FragmentActivity activity, String tag) {
        // More than one visible fragment in main_container fails at once, so a tab switch that
        // forgets to hide the previous tab is caught.
        Fragment shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_container && !f.isHidden()) {
                assertNull("two fragments shown", shown);
                shown = f;
            }
        }
        assertNotNull(shown);
        assertEquals(tag, shown.getTag());
        return shown;
    }

    /**
     * A null title means the title view must be hidden. Otherwise it must be visible and show
     * exactly that text.
     */
    private static void assertToolbar(Activity a, boolean logo, boolean spinner, String title, boolean search) {
        assertEquals(logo, a.findViewById(R.id.toolbar_logo).getVisibility() == View.VISIBLE);
        assertEquals(spinner, a.findViewById(R.id.league_spinner).getVisibility() == View.VISIBLE);
        TextView titleView = a.findViewById(R.id.toolbar_title);
        assertEquals(title != null, titleView.getVisibility() == View.VISIBLE);
        if (title != null) assertEquals(title, titleView.getText().toString());
        assertEquals(search, a.findViewById(R.id.search_toolbar).getVisibility() == View.VISIBLE);
    }

    /**
     * The varargs become the allowed-version list, e.g. version(1, 0, 529, 530) gives [529, 530].
     * The fixed texts let dialog contents be compared by order.
     */
    private static CheckVersionResponseModel version(int status, int forceLevel, Integer... allowed) {
        CheckVersionResponseModel model = new CheckVersionResponseModel();
        model.setStatus(status);
        model.setForceLevel(forceLevel);
        model.setAllowedVersions(Arrays.asList(allowed));
        model.setTitle("Title");
        model.setOptionalMessage("Optional");
        model.setForceMessage("Forced");
        model.setActionButtonTitle("Update");
        model.setCancelButtonTitle("Later");
        return model;
    }

    /** Runs the main looper through the next {@code ms} of the app's clock. */
    private static void later(long ms) {
        // idleFor moves the main looper's clock forward and runs every task due by then, so
        // delayed posts fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static List<String> texts(Dialog dialog) {
        // Reads the dialog's texts through its window's decor view, in the order visibleTexts
        // returns them.
        return AppHost.visibleTexts(dialog.getWindow().getDecorView());
    }
}
