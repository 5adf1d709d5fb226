// Stand-in for the JalvoTo push SDK, which no registry here serves: the notification priority
// NApplication passes (NORMAL).
package com.jalvoto.jalvoto_android.model;

public enum RDNotificationPriority {
    NORMAL
}
