package com.solrinix.ntvspor.data.local;

/**
 * Int and Boolean properties are non-null, so an implementation must return a value even before
 * anything is stored. String properties may read as null.
 * Java, so that Kotlin callers may use each as a property or call its getter and setter.
 */
public interface PreferencesHelper {

    String getNewsFontSize();

    void setNewsFontSize(String newsFontSize);

    int getShowedAppVersion();

    void setShowedAppVersion(int showedAppVersion);

    String getCurrentLiveURL();

    void setCurrentLiveURL(String currentLiveURL);

    String getSelectedLogo();

    void setSelectedLogo(String selectedLogo);

    String getSelectedTrafficCity();

    void setSelectedTrafficCity(String selectedTrafficCity);

    String getSelectedWeatherCity();

    void setSelectedWeatherCity(String selectedWeatherCity);

    String getSelectedRamadanCity();

    void setSelectedRamadanCity(String selectedRamadanCity);

    boolean isNotificationActive();

    void setNotificationActive(boolean notificationActive);

    int getCurrentWeek();

    void setCurrentWeek(int currentWeek);

    int getDefaultSportID();

    void setDefaultSportID(int defaultSportID);

    String getDefaultSportName();

    void setDefaultSportName(String defaultSportName);

    int getDefaultStageID();

    void setDefaultStageID(int defaultStageID);

    int getDefaultTournamentID();

    void setDefaultTournamentID(int defaultTournamentID);

    String getDefaultTournamentName();

    void setDefaultTournamentName(String defaultTournamentName);

    int getDefaultLeagueTotalWeek();

    void setDefaultLeagueTotalWeek(int defaultLeagueTotalWeek);

    String getAppLogoURLAndroid();

    void setAppLogoURLAndroid(String appLogoURLAndroid);

    String getAppLogoURLiOS();

    void setAppLogoURLiOS(String appLogoURLiOS);

    String getAppDownloadURLAndroid();

    void setAppDownloadURLAndroid(String appDownloadURLAndroid);

    String getAppDownloadURLiOS();

    void setAppDownloadURLiOS(String appDownloadURLiOS);

}
