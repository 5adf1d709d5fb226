package com.solrinix.ntvspor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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
}
