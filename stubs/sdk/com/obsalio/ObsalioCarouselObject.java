// Stand-in for the Obsalio push SDK, which no registry here serves: one item of a carousel push,
// a parameter type of NMPushActionCallbacks.onCarouselObjectSelected. The app reads nothing from it.
package com.obsalio;

public class ObsalioCarouselObject {
    public ObsalioCarouselObject() {
    }
}
