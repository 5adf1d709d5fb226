// Stand-in for the Brightcove Player SDK, which no registry here serves: the delivery type
// Video.createVideo takes (the app only plays HLS).
package com.brightcove.player.model;

public enum DeliveryType {
    HLS
}
