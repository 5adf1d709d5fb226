/*
 * Implements ApplicationComponent by wiring ApplicationModule's providers once, at construction.
 * initialize chains the context and preference-name providers into AppPreferencesHelper, then
 * PreferencesHelper, then AppDataManager, then DataManager. Those four are wrapped in DoubleCheck,
 * so each yields one shared instance per component. Context and Application are instead fetched
 * from the module on every call. The component is built only through Builder, which requires a
 * module.
 */
package com.solrinix.ntvspor.di.component;

import android.app.Application;
import android.content.Context;

import com.solrinix.ntvspor.NApplication;
import com.solrinix.ntvspor.NApplication_MembersInjector;
import com.solrinix.ntvspor.data.AppDataManager;
import com.solrinix.ntvspor.data.AppDataManager_Factory;
import com.solrinix.ntvspor.data.DataManager;
import com.solrinix.ntvspor.data.local.AppPreferencesHelper;
import com.solrinix.ntvspor.data.local.AppPreferencesHelper_Factory;
import com.solrinix.ntvspor.data.local.PreferencesHelper;
import com.solrinix.ntvspor.di.module.ApplicationModule;
import com.solrinix.ntvspor.di.module.ApplicationModule_ProvideApplicationFactory;
import com.solrinix.ntvspor.di.module.ApplicationModule_ProvideContextFactory;
import com.solrinix.ntvspor.di.module.ApplicationModule_ProvideDataManagerFactory;
import com.solrinix.ntvspor.di.module.ApplicationModule_ProvidePreferenceNameFactory;
import com.solrinix.ntvspor.di.module.ApplicationModule_ProvidePreferencesHelperFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideContextProvider;

  private Provider<String> providePreferenceNameProvider;

  private Provider<AppDataManager> appDataManagerProvider;

  private Provider<AppPreferencesHelper> appPreferencesHelperProvider;

  private Provider<DataManager> provideDataManagerProvider;

  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  private final ApplicationModule applicationModule;

  /**
   * Private, so the only way in is Builder.build, which has already confirmed that the module is
   * set.
   */
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam) {
    this.applicationModule = applicationModuleParam;
    initialize(applicationModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call captures the providers it depends on, so a dependency
   * must be assigned before its consumer or the consumer captures null. For example,
   * appPreferencesHelperProvider reads provideContextProvider and providePreferenceNameProvider,
   * so those two are assigned first.
   */
  private void initialize(final ApplicationModule applicationModuleParam) {
    this.provideContextProvider = ApplicationModule_ProvideContextFactory.create(applicationModuleParam);
    this.providePreferenceNameProvider = ApplicationModule_ProvidePreferenceNameFactory.create(applicationModuleParam);
    // DoubleCheck memoizes the result, so AppPreferencesHelper is created once, under a lock, on
    // the first get().
    this.appPreferencesHelperProvider = DoubleCheck.provider(AppPreferencesHelper_Factory.create(provideContextProvider, providePreferenceNameProvider));
    this.providePreferencesHelperProvider = DoubleCheck.provider(ApplicationModule_ProvidePreferencesHelperFactory.create(applicationModuleParam, appPreferencesHelperProvider));
    this.appDataManagerProvider = DoubleCheck.provider(AppDataManager_Factory.create(providePreferencesHelperProvider));
    this.provideDataManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideDataManagerFactory.create(applicationModuleParam, appDataManagerProvider));
  }

  @Override
  public void inject(NApplication app) {
    injectNApplication(app);
  }

  @Override
  public Context context() {
    // Calls the module directly on each call rather than going through provideContextProvider, so
    // the result is whatever ApplicationModule returns for that call, with no caching here.
    return ApplicationModule_ProvideContextFactory.provideContext(applicationModule);
  }

  @Override
  public Application application() {
    return ApplicationModule_ProvideApplicationFactory.provideApplication(applicationModule);
  }

  @Override
  public DataManager getDataManager() {
    // Returns the same DataManager on every call because its provider is DoubleCheck-wrapped. The
    // first call builds the whole preferences-to-DataManager chain.
    return provideDataManagerProvider.get();
  }

  private NApplication injectNApplication(NApplication instance) {
    // NApplication receives the same DataManager instance that getDataManager hands to dependent
    // components.
    NApplication_MembersInjector.injectMDataManager(instance, provideDataManagerProvider.get());
    return instance;
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponent build() {
      // Throws IllegalStateException if applicationModule was never set. Unlike
      // DaggerNetworkComponent's builder, this one does not create a default module.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new DaggerApplicationComponent(applicationModule);
    }
  }
}
