// Stand-in for the Obsalio push SDK, which no registry here serves: the callback interface
// util.notification.NGPushActionCallbacks implements. Nothing in the app registers it, and the
// stand-in SDK has nobody to call it.
package com.obsalio.callbacks;

import android.content.Context;
import android.os.Bundle;

import com.obsalio.ObsalioCarouselObject;
import com.obsalio.ObsalioPushObject;

public interface NMPushActionCallbacks {
    void onPushOpen(Context context, Bundle bundle, ObsalioPushObject pushObject);

    void onPushRegister(Context context, String gcmSenderId, String pushToken);

    void onPushReceive(Context context, Bundle bundle, ObsalioPushObject pushObject);

    void onCarouselObjectSelected(Context context, Bundle bundle, ObsalioPushObject pushObject,
                                  int selectedIndex, ObsalioCarouselObject carouselObject);

    void onPushButtonClicked(Context context, Bundle bundle, ObsalioPushObject pushObject);

    void onPushDismiss(Context context, Bundle bundle, ObsalioPushObject pushObject);
}
