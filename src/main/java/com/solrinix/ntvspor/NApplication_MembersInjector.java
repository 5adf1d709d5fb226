/*
 * Dagger-generated injector that fills the package-private mDataManager field of NApplication.
 * injectMembers asks the provider for a DataManager on each call and writes it through the static
 * injectMDataManager. That method can also be called directly with a ready instance.
 */
package com.solrinix.ntvspor;

import com.solrinix.ntvspor.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NApplication_MembersInjector implements MembersInjector<NApplication> {
  private final Provider<DataManager> mDataManagerProvider;

  public NApplication_MembersInjector(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<NApplication> create(Provider<DataManager> mDataManagerProvider) {
    return new NApplication_MembersInjector(mDataManagerProvider);
  }

  @Override
  public void injectMembers(NApplication instance) {
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  public static void injectMDataManager(NApplication instance, DataManager mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
