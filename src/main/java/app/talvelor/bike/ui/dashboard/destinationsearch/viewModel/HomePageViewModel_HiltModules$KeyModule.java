/*
 * Adds the HomePageViewModel class name to Hilt's ViewModel key set. This string must equal the
 * map key in the matching binds module, or the ViewModel will not resolve.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
public final class HomePageViewModel_HiltModules$KeyModule {
  private HomePageViewModel_HiltModules$KeyModule() {}

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.HomePageViewModel";
  }
}
