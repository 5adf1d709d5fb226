/*
 * Hands Dagger a MarginItemDecoration by taking the AppCompatActivity from its provider and
 * passing it to ActivityModule.provideItemDecoration, with a null check on the result.
 */
package com.solrinix.ntvspor.di.module;

import androidx.appcompat.app.AppCompatActivity;

import com.solrinix.ntvspor.util.view.MarginItemDecoration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideItemDecorationFactory implements Factory<MarginItemDecoration> {
  private final ActivityModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public ActivityModule_ProvideItemDecorationFactory(ActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MarginItemDecoration get() {
    // Nothing is cached here: each call fetches the activity again and asks the module anew.
    return provideItemDecoration(module, activityProvider.get());
  }

  public static ActivityModule_ProvideItemDecorationFactory create(ActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    return new ActivityModule_ProvideItemDecorationFactory(module, activityProvider);
  }

  public static MarginItemDecoration provideItemDecoration(ActivityModule instance,
      AppCompatActivity activity) {
    // A null from the module throws a NullPointerException carrying this message, instead of
    // reaching the code that injects the decoration.
    return Preconditions.checkNotNull(instance.provideItemDecoration(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
