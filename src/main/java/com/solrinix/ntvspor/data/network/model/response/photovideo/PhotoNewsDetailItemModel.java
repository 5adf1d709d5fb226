package com.solrinix.ntvspor.data.network.model.response.photovideo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One photo of a gallery. A Java bean, so Kotlin callers may use its getters or its properties.
 */
public class PhotoNewsDetailItemModel implements Serializable {

    @SerializedName("PhotoFullURL")
    private String photoFullURL;

    @SerializedName("Description")
    private String description;

    public String getPhotoFullURL() {
        return photoFullURL;
    }

    public void setPhotoFullURL(String photoFullURL) {
        this.photoFullURL = photoFullURL;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
