/*
 * Binds the AppDataManager implementation under the DataManager type. get() first resolves an
 * AppDataManager from its provider, then passes it to the module's provideDataManager. Whatever
 * the module returns must be non-null or a NullPointerException is thrown. Callers asking for
 * DataManager never touch AppDataManager's own factory directly.
 */
package com.solrinix.ntvspor.di.module;

import com.solrinix.ntvspor.data.AppDataManager;
import com.solrinix.ntvspor.data.DataManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
public final class ApplicationModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final ApplicationModule module;

  private final Provider<AppDataManager> appDataManagerProvider;

  public ApplicationModule_ProvideDataManagerFactory(ApplicationModule module, Provider<AppDataManager> appDataManagerProvider) {
    this.module = module;
    this.appDataManagerProvider = appDataManagerProvider;
  }

  @Override
  public DataManager get() {
    return provideDataManager(module, appDataManagerProvider.get());
  }

  public static ApplicationModule_ProvideDataManagerFactory create(ApplicationModule module, Provider<AppDataManager> appDataManagerProvider) {
    return new ApplicationModule_ProvideDataManagerFactory(module, appDataManagerProvider);
  }

  /**
   * The two steps are split so a caller holding an AppDataManager can bind it without a provider.
   */
  public static DataManager provideDataManager(ApplicationModule instance, AppDataManager appDataManager) {
    return Preconditions.checkNotNull(instance.provideDataManager(appDataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
