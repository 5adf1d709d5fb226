// Stand-in for the JalvoTo push SDK, which no registry here serves: the push message a
// notification tap puts in the intent extras under "message"; SplashActivity reads its params
// ("action", "param", "video_content_id").
package com.jalvoto.jalvoto_android.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Message implements Serializable {
    private static final long serialVersionUID = 1L;

    private final HashMap<String, String> params;

    public Message() {
        this(null);
    }

    public Message(Map<String, String> params) {
        this.params = params == null ? new HashMap<String, String>() : new HashMap<>(params);
    }

    /** Never null; empty when the push carried no parameters. */
    public Map<String, String> getParams() {
        return params;
    }
}
