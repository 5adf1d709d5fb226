/*
 * Binds the web-page presenter contract for a Dagger graph. get() obtains a WebPresenter from
 * presenterProvider, passes it through ActivityModule.provideWebPresenter, and null-checks the
 * result. The static methods allow building the factory or invoking the module without an instance
 * of this class.
 */
package com.solrinix.ntvspor.di.module;

import com.solrinix.ntvspor.ui.main.menu.settings.policies.WebContract;
import com.solrinix.ntvspor.ui.main.menu.settings.policies.WebPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideWebPresenterFactory implements Factory<WebContract.Presenter<WebContract.View>> {
  private final ActivityModule module;

  /**
   * Supplies the concrete presenter that the module hands back under the contract type.
   */
  private final Provider<WebPresenter<WebContract.View>> presenterProvider;

  public ActivityModule_ProvideWebPresenterFactory(ActivityModule module,
      Provider<WebPresenter<WebContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public WebContract.Presenter<WebContract.View> get() {
    // Each call asks the provider again, so this factory adds no scoping of its own.
    return provideWebPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideWebPresenterFactory create(ActivityModule module,
      Provider<WebPresenter<WebContract.View>> presenterProvider) {
    return new ActivityModule_ProvideWebPresenterFactory(module, presenterProvider);
  }

  public static WebContract.Presenter<WebContract.View> provideWebPresenter(ActivityModule instance,
      WebPresenter<WebContract.View> presenter) {
    // A null result ends in a NullPointerException with this message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(instance.provideWebPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
