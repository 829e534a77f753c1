/*
 * Adds OndcHomePageViewModel's fully qualified name to Hilt's ViewModel key set. The string must
 * stay identical to the map key in the matching BindsModule.
 */
package app.talvelor.bike.logistics.ui.screens.homepage;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@Module
public final class OndcHomePageViewModel_HiltModules$KeyModule {
  private OndcHomePageViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "app.talvelor.bike.logistics.ui.screens.homepage.OndcHomePageViewModel";
  }
}
