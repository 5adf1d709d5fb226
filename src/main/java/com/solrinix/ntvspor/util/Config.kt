package com.solrinix.ntvspor.util

object Config {

    // Test mode sends ads to the test host and prefixes targeting with "stg-test".
    const val AdsTestMode = false
    const val PushTestMode = false

    // Shows the video and photo gallery icons on list items.
    const val EnableNewsIcon = true

    // Image height / width. The image sizes served are 4:3 (300x225, 800x600); tablets and the
    // video player use 16:9.
    const val ImageRatio = 0.75
    const val TabletImageRatio = 0.5625
    const val HeadlineImageRatio = 0.75

    // Small card row height / screen width.
    const val SmallCardScreenWidthRatio = 0.3
    const val SmallCardTabletScreenWidthRatio = 0.15
}
