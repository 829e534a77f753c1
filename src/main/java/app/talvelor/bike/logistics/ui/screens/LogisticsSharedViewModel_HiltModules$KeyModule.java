/*
 * Adds the view model's fully qualified class name to Hilt's view-model key set; a change here
 * must be mirrored in the BindsModule map key.
 */
package app.talvelor.bike.logistics.ui.screens;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@Module
public final class LogisticsSharedViewModel_HiltModules$KeyModule {
  private LogisticsSharedViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel";
  }
}
