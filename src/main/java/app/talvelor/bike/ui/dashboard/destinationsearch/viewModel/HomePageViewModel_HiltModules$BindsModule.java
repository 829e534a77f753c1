/*
 * Registers HomePageViewModel as a ViewModel in Hilt's ViewModel map, keyed by its fully qualified
 * class name, so that Hilt's ViewModel factory can find it under that key.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class HomePageViewModel_HiltModules$BindsModule {
  private HomePageViewModel_HiltModules$BindsModule() {}

  @Binds
  @IntoMap
  @StringKey("app.talvelor.bike.ui.dashboard.destinationsearch.viewModel.HomePageViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(HomePageViewModel vm);
}
