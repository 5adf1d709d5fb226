/*
 * Holds the string constants used to address the backend. Absolute addresses are built from
 * several hosts. The shorter relative paths are meant to be joined onto BaseURL. Segments in
 * braces, such as {contentID}, must be replaced with real values before a request is sent.
 * Everything here is a compile-time constant, so the values are fixed per build.
 */
package com.solrinix.ntvspor.data.network

object ServiceURLs {

    private const val homeID = "56" //Home id
    const val BaseNTVSporURL = "http://api.newsapp.example"//Web service url
    /**
     * The trailing slash matters when relative paths are resolved against this base: without it,
     * the final "1" segment would be replaced instead of extended.
     */
    const val BaseURL = "$BaseNTVSporURL/1/" //Backend service url
    const val AdvertisementBaseURL = "http://config.newsapp.example"
    const val EngageyaBaseURL = "https://premium.engageya.com/rec-api"
    /**
     * An absolute URL with its query string already attached, so it is not resolved against
     * BaseURL.
     */
    const val EngageyaDetailURL =
        "$EngageyaBaseURL/getrecs.json?pubid=YOUR_PUB_ID&webid=YOUR_WEB_ID&wid=YOUR_WIDGET_ID"

    //Common Service URLs
    const val DefaultCategoryItemsURL = "DefaultCategoryItems"
    const val LeagueInformationsURL = "LeagueInformations"
    const val NewsCategoryListURL = "Settings/Menu"
    const val HomeNewsListURL = "SportContentsHome"
    /**
     * The placeholder is spelled categoryId, while its neighbours use ID; the name must match
     * exactly whatever substitutes it.
     */
    const val CategoryNewsListURL = "SportContentsMobile/{categoryId}"
    const val GetContentDetailURL = "ContentDetail/{contentID}"
    const val GetSearchURL = "Search"
    const val GetTagNewsURL = "Tags/{tagName}"

    //Video - Photo  Module Service URLs
    const val GetVideoSubMenuURL = "Settings/Menu/video"
    const val GetVideoGalleryMenuDetailURL =
        "VideoGalleries/GetVideosByCategory/{menuID}"
    const val GetPhotoSubMenuURL = "Settings/Menu/photo"
    const val GetPhotoGalleryMenuDetailURL = "PhotoGalleries/{menuID}"
    const val GetVideoDetailURL = "Video/{contentID}"
    const val GetPhotoDetailURL = "GetPhotoGallery/{contentID}"

    //Match Center  Module  Service URLs
    const val TeamListURL = "Sport/TeamList/{sportID}/{tournamentID}"
    const val LeagueMenuURL = "Settings/Menu/league/{sportID}/{leagueID}"
    const val TeamMenuURL = "Settings/Menu/team/{sportID}/{teamID}"

    //Broadage Service URL
    const val BroadageFixtureURL = "SportWidget/Fixture/"
    const val BroadageTeamGoalsURL = "SportWidget/TeamGoals/"
    const val BroadageTeamDisciplinesURL =
        "SportWidget/TeamDisciplines/"
    const val BroadageTeamAssistsURL = "SportWidget/TeamAssists/"
    const val BroadageScoreBoardURL = "SportWidget/ScoreBoard/"
    const val BroadageMatchDetailURL = "SportWidget/MatchDetail/"
    const val BroadageTeamScoreboardURL = "SportWidget/TeamScoreBoard/"
    const val BroadageTeamSquadURL = "SportWidget/TeamSquad/"
    const val BroadageTeamFixtureURL = "SportWidget/TeamFixture/"
    const val LiveScoreURL = "SportWidget/LiveScore"

    //Force Update Service URLs
    const val VersionCheck = "$AdvertisementBaseURL/forceupdate_app.json"
    const val LogoCheck = "$AdvertisementBaseURL/app-logo.json"
    const val PrivatePolicyURL = "https://config.newsapp.example/Gizlilik-App.html"
    const val CookiePolicyURL = "https://config.newsapp.example/CerezPolitikasi-App.html"
    /**
     * Starts with a slash and has no host, so the caller must join it to a base. Resolved against
     * a URL, it replaces that URL's whole path.
     */
    const val AdvertisementFrequency =
        "/AdvertisementFrequency.txt"
}
