// Stand-in for the JalvoTo push SDK, which no registry here serves (the pieces of it under
// src/main/java/com/jalvoto stay out of the build): the static calls NApplication and
// SplashActivity make. It accepts them; no push is registered, asked for or reported.
package com.jalvoto.jalvoto_android;

import android.app.Activity;
import android.content.Context;

import com.jalvoto.jalvoto_android.model.Message;
import com.jalvoto.jalvoto_android.model.RDNotificationPriority;

public final class JalvoTo {
    private JalvoTo() {
    }

    public static void init(Context context, String appName, String siteId, String dataSource) {
    }

    /** NApplication.getFirebaseToken's 14 arguments: app alias, push token, icons, colour, priority. */
    public static void setIsPushNotificationEnabled(Context context, boolean isEnabled,
            String appAlias, String otherAppAlias, String token, int smallIcon, int largeIcon,
            boolean flag, int intOption1, int intOption2, String stringOption1,
            String stringOption2, String colorHex, RDNotificationPriority priority) {
    }

    public static void requestNotificationPermission(Activity activity) {
    }

    public static void sendPushNotificationOpenReport(Context context, Message message) {
    }
}
