/*
 * Holds the display settings that come with a set of recommendations: colors, fonts, header texts,
 * and layout and language identifiers. Every value except the thumbnail size is kept as a String
 * exactly as received, so numeric and yes/no settings are not parsed or checked here. Getter and
 * setter pairs move values in and out without conversion. The class is Serializable, so it can be
 * written along with its EngageyaResponseModel when that is serialized.
 */
package com.solrinix.ntvspor.data.network.model.response.engageya;

import java.io.Serializable;

public class EngageyaWidgetModel implements Serializable {

    private String platform;
    private String publisherId;
    private String fontColor;
    /**
     * Stored as a String rather than a boolean, so callers must compare its text; null means it
     * was never set.
     */
    private String isRealImpressions;
    private String brandingId;
    private String slideAnimationColorReminder;
    /**
     * Like isRealImpressions, this is a string; no true or false value is derived from it here.
     */
    private String isDisplayed;
    private String backgroundColor;
    /**
     * Held as text even if it carries a number; parsing, and handling of null or non-numeric
     * values, fall to the caller.
     */
    private String displayRows;
    private String websiteLanguageId;
    private String widgetXPath;
    private String backgroundColorType;
    private String headerText2;
    private String layoutTypeId;
    private String anad;
    private String additionalData;
    private String textDirection;
    /**
     * Array field; its getter and setter pass the same array reference with no copy.
     */
    private String[] displayTags;
    private String titleFontSize;
    private String id;
    private String websiteId;
    /**
     * The only primitive field: it defaults to 0, so an unset value cannot be told apart from an
     * explicit 0.
     */
    private int thumbnailSizeId;
    private String fontFamily;
    private String headerText;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    /**
     * Returns the raw text unchanged; no boolean conversion happens here.
     */
    public String getIsRealImpressions() {
        return isRealImpressions;
    }

    public void setIsRealImpressions(String isRealImpressions) {
        this.isRealImpressions = isRealImpressions;
    }

    public String getBrandingId() {
        return brandingId;
    }

    public void setBrandingId(String brandingId) {
        this.brandingId = brandingId;
    }

    public String getSlideAnimationColorReminder() {
        return slideAnimationColorReminder;
    }

    public void setSlideAnimationColorReminder(String slideAnimationColorReminder) {
        this.slideAnimationColorReminder = slideAnimationColorReminder;
    }

    public String getIsDisplayed() {
        return isDisplayed;
    }

    public void setIsDisplayed(String isDisplayed) {
        this.isDisplayed = isDisplayed;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getDisplayRows() {
        return displayRows;
    }

    public void setDisplayRows(String displayRows) {
        this.displayRows = displayRows;
    }

    public String getWebsiteLanguageId() {
        return websiteLanguageId;
    }

    public void setWebsiteLanguageId(String websiteLanguageId) {
        this.websiteLanguageId = websiteLanguageId;
    }

    public String getWidgetXPath() {
        return widgetXPath;
    }

    public void setWidgetXPath(String widgetXPath) {
        this.widgetXPath = widgetXPath;
    }

    public String getBackgroundColorType() {
        return backgroundColorType;
    }

    public void setBackgroundColorType(String backgroundColorType) {
        this.backgroundColorType = backgroundColorType;
    }

    public String getHeaderText2() {
        return headerText2;
    }

    public void setHeaderText2(String headerText2) {
        this.headerText2 = headerText2;
    }

    public String getLayoutTypeId() {
        return layoutTypeId;
    }

    public void setLayoutTypeId(String layoutTypeId) {
        this.layoutTypeId = layoutTypeId;
    }

    public String getAdditionalData() {
        return additionalData;
    }

    public void setAdditionalData(String additionalData) {
        this.additionalData = additionalData;
    }

    public String getTextDirection() {
        return textDirection;
    }

    public void setTextDirection(String textDirection) {
        this.textDirection = textDirection;
    }

    /**
     * Returns the stored array itself; writes into it change this widget's state.
     */
    public String[] getDisplayTags() {
        return displayTags;
    }

    /**
     * Keeps the caller's array reference, so later changes to that array show up in this model.
     */
    public void setDisplayTags(String[] displayTags) {
        this.displayTags = displayTags;
    }

    public String getTitleFontSize() {
        return titleFontSize;
    }

    public void setTitleFontSize(String titleFontSize) {
        this.titleFontSize = titleFontSize;
    }

    /**
     * Returns the identifier as text; it is not parsed or validated here.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWebsiteId() {
        return websiteId;
    }

    public void setWebsiteId(String websiteId) {
        this.websiteId = websiteId;
    }

    public String getAnad() {
        return anad;
    }

    public void setAnad(String anad) {
        this.anad = anad;
    }

    /**
     * Returns 0 when no value was ever set, since an int field cannot hold null.
     */
    public int getThumbnailSizeId() {
        return thumbnailSizeId;
    }

    /**
     * Accepts any int, negative or zero included; no range check applies.
     */
    public void setThumbnailSizeId(int thumbnailSizeId) {
        this.thumbnailSizeId = thumbnailSizeId;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public void setFontFamily(String fontFamily) {
        this.fontFamily = fontFamily;
    }

    public String getHeaderText() {
        return headerText;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }
}
