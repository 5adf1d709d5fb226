/*
 * Holds one response from the recommendation service: source identifiers, geo and timing values
 * kept as raw strings, a list of EngageyaRecommendationModel items and one EngageyaWidgetModel.
 * Data comes in through setters or a deserializer and goes out through getters, with no conversion
 * or checks in between. Dates, hours and times stay text, so callers that need numbers or time
 * values must parse them themselves. Both nested types are Serializable too, so the whole response
 * can be written by Java object serialization as long as the list instance in recs is
 * serializable.
 */
package com.solrinix.ntvspor.data.network.model.response.engageya;

import java.io.Serializable;
import java.util.List;

public class EngageyaResponseModel implements Serializable {

    /**
     * All String fields default to null until set; no field gets a fallback value.
     */
    private String requestGeoCountry;
    private String createTime;
    private String requestGeoRegion;
    private String srcPostId;
    private String srcWidgetId;
    private String status;
    private String requestId;
    private String viewPxl;
    private String hour;
    /**
     * Typed as the List interface, so serializability depends on the concrete list stored; a null
     * list means no recommendations were set, which differs from an empty one.
     */
    private List<EngageyaRecommendationModel> recs;
    private String srcSubId;
    /**
     * Kept as text with no format enforced here; compare or parse it at the point of use.
     */
    private String date;
    private String userLocalTimestamp;
    private String guid;
    private String srcAdminNetworkId;
    private String srcCategoryId;
    private EngageyaWidgetModel widget;
    private String rndid;
    private String srcWebsiteId;
    private String responseTime;

    public String getRequestGeoCountry() {
        return requestGeoCountry;
    }

    public void setRequestGeoCountry(String requestGeoCountry) {
        this.requestGeoCountry = requestGeoCountry;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRequestGeoRegion() {
        return requestGeoRegion;
    }

    public void setRequestGeoRegion(String requestGeoRegion) {
        this.requestGeoRegion = requestGeoRegion;
    }

    public String getSrcPostId() {
        return srcPostId;
    }

    public void setSrcPostId(String srcPostId) {
        this.srcPostId = srcPostId;
    }

    public String getSrcWidgetId() {
        return srcWidgetId;
    }

    public void setSrcWidgetId(String srcWidgetId) {
        this.srcWidgetId = srcWidgetId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getViewPxl() {
        return viewPxl;
    }

    public void setViewPxl(String viewPxl) {
        this.viewPxl = viewPxl;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    /**
     * Returns the stored list reference, so edits made by the caller change this response's
     * recommendations.
     */
    public List<EngageyaRecommendationModel> getRecs() {
        return recs;
    }

    /**
     * Keeps the caller's list without copying; the caller and this model then share one list.
     */
    public void setRecs(List<EngageyaRecommendationModel> recs) {
        this.recs = recs;
    }

    public String getSrcSubId() {
        return srcSubId;
    }

    public void setSrcSubId(String srcSubId) {
        this.srcSubId = srcSubId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUserLocalTimestamp() {
        return userLocalTimestamp;
    }

    public void setUserLocalTimestamp(String userLocalTimestamp) {
        this.userLocalTimestamp = userLocalTimestamp;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getSrcAdminNetworkId() {
        return srcAdminNetworkId;
    }

    public void setSrcAdminNetworkId(String srcAdminNetworkId) {
        this.srcAdminNetworkId = srcAdminNetworkId;
    }

    public String getSrcCategoryId() {
        return srcCategoryId;
    }

    public void setSrcCategoryId(String srcCategoryId) {
        this.srcCategoryId = srcCategoryId;
    }

    /**
     * Returns null if no widget was set, so callers reading widget settings must check first.
     */
    public EngageyaWidgetModel getWidget() {
        return widget;
    }

    public void setWidget(EngageyaWidgetModel widget) {
        this.widget = widget;
    }

    public String getRndid() {
        return rndid;
    }

    public void setRndid(String rndid) {
        this.rndid = rndid;
    }

    public String getSrcWebsiteId() {
        return srcWebsiteId;
    }

    public void setSrcWebsiteId(String srcWebsiteId) {
        this.srcWebsiteId = srcWebsiteId;
    }

    public String getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }
}
