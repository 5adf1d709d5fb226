/*
 * Dagger-generated factory for AppDataManager. get asks the provider for a PreferencesHelper and
 * builds a new AppDataManager on every call, with no caching here, so any reuse is up to the
 * component that wraps this factory. newInstance does the same with a helper passed in.
 */
package com.solrinix.ntvspor.data;

import com.solrinix.ntvspor.data.local.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDataManager_Factory implements Factory<AppDataManager> {
  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  public AppDataManager_Factory(Provider<PreferencesHelper> mPreferencesHelperProvider) {
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
  }

  @Override
  public AppDataManager get() {
    return new AppDataManager(mPreferencesHelperProvider.get());
  }

  public static AppDataManager_Factory create(
      Provider<PreferencesHelper> mPreferencesHelperProvider) {
    return new AppDataManager_Factory(mPreferencesHelperProvider);
  }

  /** Proxies {@link AppDataManager#AppDataManager} */
  public static AppDataManager newInstance(PreferencesHelper preferencesHelper) {
    return new AppDataManager(preferencesHelper);
  }
}
