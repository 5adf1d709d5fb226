// Stand-in for the Obsalio push SDK, which no registry here serves: a received push; the app
// reads its custom JSON payload (NGPushActionCallbacks.onPushOpen: customJson.has/get(...)).
package com.obsalio;

import com.google.gson.JsonObject;

public class ObsalioPushObject {
    private final JsonObject customJson;

    public ObsalioPushObject(JsonObject customJson) {
        this.customJson = customJson == null ? new JsonObject() : customJson;
    }

    /** Never null; an empty object when the push had no custom payload. */
    public JsonObject getCustomJson() {
        return customJson;
    }
}
