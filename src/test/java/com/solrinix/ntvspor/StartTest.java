package com.solrinix.ntvspor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: from the launcher, through the splash and its logo check, to the Home tab with the stand-in's news. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensMainActivityWithTheHomeHeadlines() {
        Activity activity = AppHost.start(AppHost.launcherIntent(), 8000);
        assertEquals("MainActivity", activity.getClass().getSimpleName());
        assertTrue(AppHost.visibleTexts(activity.getWindow().getDecorView())
                .contains("Kartal Gücü derbide Liman Sporu'nu 2-1 yendi"));
    }
}
