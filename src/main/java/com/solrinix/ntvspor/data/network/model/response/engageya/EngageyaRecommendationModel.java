/*
 * Carries one recommended item as plain mutable state: private fields are read and written only
 * through matching getter and setter pairs, with no validation, defaults or logic between them.
 * Every field is a reference type, so each starts as null until a setter or a deserializer fills
 * it, and callers must check before use. Implementing Serializable lets an instance be written as
 * a whole by Java object serialization, including its arrays and ArrayList tag lists. It is the
 * element type of the recommendation list held by EngageyaResponseModel.
 */
package com.solrinix.ntvspor.data.network.model.response.engageya;

import java.io.Serializable;
import java.util.ArrayList;

public class EngageyaRecommendationModel implements Serializable {

    private String[] impressionUrls;
    /**
     * Field names with underscores or leading capitals are kept as they stand; a mapper that binds
     * by field name would stop filling any field renamed to Java style.
     */
    private String category_id;
    private String geo_tags;
    private String partner_id;
    private String ajx;
    private String recType;
    private String targetClickUrl;
    /**
     * Declared as ArrayList rather than List, so the declared type is itself Serializable whatever
     * list the setter receives.
     */
    private ArrayList<String> CategoryTags;
    private String postType;
    private String metatags;
    private String thumbnail_path;
    private String postId;
    private String title;
    private String clickUrl;
    private String recTypeDB;
    private String[] metatagLabels;
    private String displayName;
    private String url;
    private String description;
    private ArrayList<String> AdTags;

    /**
     * Returns the stored array itself, not a copy, so writes into it change this model's state.
     */
    public String[] getImpressionUrls() {
        return impressionUrls;
    }

    /**
     * Stores the caller's array reference directly; later changes the caller makes to that array
     * show up here.
     */
    public void setImpressionUrls(String[] impressionUrls) {
        this.impressionUrls = impressionUrls;
    }

    public String getPartner_id() {
        return partner_id;
    }

    public void setPartner_id(String partner_id) {
        this.partner_id = partner_id;
    }

    public String getPostType() {
        return postType;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public String getThumbnail_path() {
        return thumbnail_path;
    }

    public void setThumbnail_path(String thumbnail_path) {
        this.thumbnail_path = thumbnail_path;
    }

    public String getRecType() {
        return recType;
    }

    public void setRecType(String recType) {
        this.recType = recType;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getMetatags() {
        return metatags;
    }

    public void setMetatags(String metatags) {
        this.metatags = metatags;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGeo_tags() {
        return geo_tags;
    }

    public void setGeo_tags(String geo_tags) {
        this.geo_tags = geo_tags;
    }

    public String getTargetClickUrl() {
        return targetClickUrl;
    }

    public void setTargetClickUrl(String targetClickUrl) {
        this.targetClickUrl = targetClickUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRecTypeDB() {
        return recTypeDB;
    }

    public void setRecTypeDB(String recTypeDB) {
        this.recTypeDB = recTypeDB;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String[] getMetatagLabels() {
        return metatagLabels;
    }

    public void setMetatagLabels(String[] metatagLabels) {
        this.metatagLabels = metatagLabels;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getAjx() {
        return ajx;
    }

    public void setAjx(String ajx) {
        this.ajx = ajx;
    }

    /**
     * Returns the live list; adding or removing tags through it alters this model.
     */
    public ArrayList<String> getCategoryTags() {
        return CategoryTags;
    }

    /**
     * Assigns to the capitalized field directly, so the parameter name does not shadow it and no
     * this qualifier is needed.
     */
    public void setCategoryTags(ArrayList<String> categoryTags) {
        CategoryTags = categoryTags;
    }

    public ArrayList<String> getAdTags() {
        return AdTags;
    }

    public void setAdTags(ArrayList<String> adTags) {
        AdTags = adTags;
    }
}
