package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds HomePageViewModel as a ViewModel for Hilt.
 */
@dagger.Module
public abstract class HomePageViewModel_HiltModules$BindsModule {
  private HomePageViewModel_HiltModules$BindsModule() {}

  @Binds
  public abstract ViewModel binds(HomePageViewModel vm);
}
