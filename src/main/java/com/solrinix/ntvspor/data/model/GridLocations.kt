/*
 * Maps named layout grid blocks to an identifying name string and an integer position. The entries
 * fall into groups by position: 0 to 12, then 71 and 72, 106, 107 to 110, and a final group whose
 * positions restart at small numbers.
 */
package com.solrinix.ntvspor.data.model

enum class GridLocations(val gridName: String, val gridPosition : Int) {

    CARDSLIDER_10X("cardslider-10x", 0),
    TRENDS_SECTION("trends_section", 1),
    CARDLIST_MD_3X_1("cardlist-md-3x-1", 2),
    WEATHER_SECTION("weather_section", 3),
    FINANCE_SECTION("finance_section", 4),
    CARDLIST_MD_6X("cardlist-medium-advertising-area-6x", 5),
    VIDEOCARDWIDGET("videocardwidget", 6),
    CARDLIST_SM_2X_1("cardlist-sm-2x-1", 7),
    CARDLIST_MD_3X_2("cardlist-md-3x-2", 8),
    CARDLIST_SM_2X_2("cardlist-sm-2x-2", 9),
    CARDLIST_MD_3X_3("cardlist-md-3x-3", 10),
    PHOTOCARDWIDGET("photocardwidget", 11),
    CATEGORY_SECTION("category_section", 12),

    CARD_LARGE_1X("card-large-1x", 71),
    CARDSLIDER_VERTICAL("cardslider-vertical", 72),

    RAMADAN_SECTION("ramadan_section", 106),

    DYNAMIC_FULL_WIDTH_WITH_SLIDER("dynamic-cardlist-container-fluid-5x", 107),
    DYNAMIC_LARGE_2X("dynamic-cardlist-medium-2x", 108),
    DYNAMIC_SMALL_4X("dynamic-cardlist-medium-slider", 109),
    DYNAMIC_HEADLINE_1X("dynamic-headline-1x", 110),
    /**
     * LATEST_PHOTO and CARDLIST_SMALL_6X both use -1, and other positions repeat too, such as 0
     * for CARDSLIDER_10X and HEADLINE, so gridName, not gridPosition, is unique across entries.
     */
    LATEST_PHOTO("homepage-photogallery-widget", -1),
    CARDLIST_SMALL_6X("cardlist-small-6x", -1),

    /**
     * This group is declared out of position order, so ordinal and gridPosition disagree here;
     * TRENDBAR has position 2 yet comes after BASKETBALL at 5.
     */
    HEADLINE("headline", 0),
    TOP3_NEWS("top3_news", 3),
    SUB_HEADLINE("sub_headline", 1),
    SUB_HEADLINE_SLIDER("subheadline_slider", 3),
    FOOTBALL("category_football", 4),
    BASKETBALL("category_basketball", 5),
    TRENDBAR("trendsbar", 2),
    DUGOUT_VIDEO("dugout_video", 6),
}
