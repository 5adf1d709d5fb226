/*
 * Builds GridLayoutManager instances for the graph by feeding the activity and a column count from
 * two providers into ActivityModule.provideGridLayoutManager.
 */
package com.solrinix.ntvspor.di.module;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideGridLayoutManagerFactory
    implements Factory<GridLayoutManager> {
  private final ActivityModule module;

  private final Provider<AppCompatActivity> activityProvider;

  /**
   * Boxed column count; get() unboxes it with intValue(), so a null from this provider throws a
   * NullPointerException before any layout manager is built.
   */
  private final Provider<Integer> numOfColumnsProvider;

  public ActivityModule_ProvideGridLayoutManagerFactory(
      ActivityModule module,
      Provider<AppCompatActivity> activityProvider,
      Provider<Integer> numOfColumnsProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.numOfColumnsProvider = numOfColumnsProvider;
  }

  @Override
  public GridLayoutManager get() {
    // Both providers are asked on each call and a new GridLayoutManager results each time; a
    // provider giving 3, for example, yields a three-column grid.
    return provideGridLayoutManager(
        module, activityProvider.get(), numOfColumnsProvider.get().intValue());
  }

  public static ActivityModule_ProvideGridLayoutManagerFactory create(
      ActivityModule module,
      Provider<AppCompatActivity> activityProvider,
      Provider<Integer> numOfColumnsProvider) {
    return new ActivityModule_ProvideGridLayoutManagerFactory(
        module, activityProvider, numOfColumnsProvider);
  }

  /**
   * Static path that takes the column count already unboxed and calls the module method directly.
   */
  public static GridLayoutManager provideGridLayoutManager(
      ActivityModule instance, AppCompatActivity activity, int numOfColumns) {
    // Checks that the module did not return null, throwing a NullPointerException with the message
    // below if it did.
    return Preconditions.checkNotNull(
        instance.provideGridLayoutManager(activity, numOfColumns),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
