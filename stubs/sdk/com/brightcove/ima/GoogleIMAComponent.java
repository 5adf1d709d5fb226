// Stand-in for the Brightcove IMA plugin, which no registry here serves: built with
// GoogleIMAComponent.Builder(videoView, eventEmitter).setUseAdRules(true).build(). It requests no
// ads (no "adsRequestForVideo" is emitted), so content plays without ads.
package com.brightcove.ima;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.view.BaseVideoView;

public class GoogleIMAComponent {
    private final BaseVideoView videoView;
    private final EventEmitter eventEmitter;
    private final boolean useAdRules;

    private GoogleIMAComponent(Builder builder) {
        this.videoView = builder.videoView;
        this.eventEmitter = builder.eventEmitter;
        this.useAdRules = builder.useAdRules;
    }

    public static class Builder {
        private final BaseVideoView videoView;
        private final EventEmitter eventEmitter;
        private boolean useAdRules;

        public Builder(BaseVideoView videoView, EventEmitter eventEmitter) {
            this.videoView = videoView;
            this.eventEmitter = eventEmitter;
        }

        public Builder setUseAdRules(boolean useAdRules) {
            this.useAdRules = useAdRules;
            return this;
        }

        public GoogleIMAComponent build() {
            return new GoogleIMAComponent(this);
        }
    }
}
