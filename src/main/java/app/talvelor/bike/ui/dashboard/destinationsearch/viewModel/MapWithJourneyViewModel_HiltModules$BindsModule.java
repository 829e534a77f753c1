package app.talvelor.bike.ui.dashboard.destinationsearch.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Binds MapWithJourneyViewModel as a ViewModel for Hilt.
 */
@dagger.Module
public abstract class MapWithJourneyViewModel_HiltModules$BindsModule {
  private MapWithJourneyViewModel_HiltModules$BindsModule() {}

  @Binds
  public abstract ViewModel binds(MapWithJourneyViewModel vm);
}
