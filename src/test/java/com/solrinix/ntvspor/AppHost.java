package com.solrinix.ntvspor;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solrinix.ntvspor.ui.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Does the host's part, as Android does: starts the manifest's launcher activity (or the activity an intent names),
 * runs the main looper while the app's background work reaches the stand-in server, and starts each activity the
 * app asks for. It creates no app class itself.
 */
public final class AppHost {

    private AppHost() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The intent the launcher sends when the app's icon is tapped. */
    public static Intent launcherIntent() {
        return app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
    }

    /** Starts the intent's activity, then follows the activities the app starts for as long as {@code ms} lasts. */
    public static Activity start(Intent intent, long ms) {
        Activity[] current = {open(intent)};
        waitFor(ms, () -> {
            Activity next = followNext();
            if (next != null) current[0] = next;
            return false;
        });
        return current[0];
    }

    /** Opens the next of the app's own activities that the app has asked for, if any; other apps' intents are passed over. */
    public static Activity followNext() {
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedActivity()) != null) {
            ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
            if (info != null && app().getPackageName().equals(info.activityInfo.packageName)) {
                return open(intent.setClassName(info.activityInfo.packageName, info.activityInfo.name));
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper, in steps of the app's clock, until {@code done} holds or the time is up. */
    public static boolean waitFor(long ms, BooleanSupplier done) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return done.getAsBoolean();
    }

    /** The texts of the visible TextViews under {@code view}, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) return texts;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts.addAll(visibleTexts(group.getChildAt(i)));
        }
        return texts;
    }

    /** Starts the app from its launcher and follows it until MainActivity shows (20 s at most). */
    public static MainActivity startMain() {
        Activity[] main = {start(launcherIntent(), 0)};
        if (!(main[0] instanceof MainActivity)) main[0] = null;
        waitFor(20000, () -> {
            Activity next = followNext();
            if (next instanceof MainActivity) main[0] = next;
            return main[0] != null;
        });
        assertNotNull("MainActivity", main[0]);
        return (MainActivity) main[0];
    }

    /** A tap on {@code view}, at a reader's pace: the lists ignore taps within 500 ms of a row's appearing. */
    public static void tap(View view) {
        waitFor(600, () -> false);
        view.performClick();
    }

    /** The next intent the app sends, of any app. */
    public static Intent nextIntent() {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("started intent", intent);
        return intent;
    }

    /** The next of the app's own activities that the app starts, waiting for it (20 s at most). */
    public static Activity next() {
        Activity[] next = {null};
        waitFor(20000, () -> (next[0] = followNext()) != null);
        assertNotNull("started activity", next[0]);
        return next[0];
    }

    /** The first row of {@code list} showing {@code text}, waiting for it. */
    public static View row(RecyclerView list, String text) {
        View[] found = {null};
        waitFor(20000, () -> (found[0] = findRow(list, text)) != null);
        assertNotNull("row " + text, found[0]);
        return found[0];
    }

    /** The first row of {@code list} showing {@code text}, scrolling the list from the top; null if none does. */
    public static View findRow(RecyclerView list, String text) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        if (adapter == null) return null;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                if (visibleTexts(child).contains(text)) return child;
            }
        }
        return null;
    }

    /** The titles of the tabs of {@code tabs}, in order. */
    public static List<String> tabTitles(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        return titles;
    }

    /** The fragment of the article page's current page ({@code news_detail_view_pager}). */
    public static Fragment currentFragment(Activity detail) {
        ViewPager pager = detail.findViewById(R.id.news_detail_view_pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /** The first view of {@code type} under {@code root} (root first, then its children depth first), or null. */
    public static <T extends View> T firstOf(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = firstOf(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The layout calls its OnRefreshListener when the spinner's animation ends; Robolectric draws no frames, so the
     * animation never ends here, and this does its last step.
     */
    public static void endSpinnerAnimation(SwipeRefreshLayout swipe) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A tap on a link to {@code url}, as a WebView hands it to its client. */
    public static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    /** The text of the TextView {@code id} under {@code root}, or null if there is none. */
    public static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }
}
