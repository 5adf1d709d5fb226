/*
 * Adapts ActivityModule.provideBroadagePresenter to Dagger's Factory interface, turning a
 * BroadagePresenter from the graph into a BroadageContract.Presenter each time get() is called.
 */
package com.solrinix.ntvspor.di.module;

import com.solrinix.ntvspor.ui.broadage.fragment.BroadageContract;
import com.solrinix.ntvspor.ui.broadage.fragment.BroadagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideBroadagePresenterFactory
    implements Factory<BroadageContract.Presenter<BroadageContract.View>> {
  private final ActivityModule module;

  /**
   * Supplies the concrete presenter; get() asks it anew on every call and this class stores no
   * result.
   */
  private final Provider<BroadagePresenter<BroadageContract.View>> presenterProvider;

  public ActivityModule_ProvideBroadagePresenterFactory(
      ActivityModule module, Provider<BroadagePresenter<BroadageContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BroadageContract.Presenter<BroadageContract.View> get() {
    // The module method returns its argument unchanged, so the result is whatever instance the
    // provider handed out.
    return provideBroadagePresenter(module, presenterProvider.get());
  }

  /**
   * Static creation method that builds the same factory as the constructor from the module and the
   * presenter provider.
   */
  public static ActivityModule_ProvideBroadagePresenterFactory create(
      ActivityModule module,
      Provider<BroadagePresenter<BroadageContract.View>> presenterProvider) {
    return new ActivityModule_ProvideBroadagePresenterFactory(module, presenterProvider);
  }

  public static BroadageContract.Presenter<BroadageContract.View> provideBroadagePresenter(
      ActivityModule instance, BroadagePresenter<BroadageContract.View> presenter) {
    // Rejects a null result with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.provideBroadagePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
