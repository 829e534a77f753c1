package app.talvelor.bike.services;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

@dagger.Module
public abstract class LocationTrackingServiceViewModel_HiltModules$BindsModule {
  private LocationTrackingServiceViewModel_HiltModules$BindsModule() {
  }

  @Binds
  public abstract ViewModel bindViewModel(LocationTrackingServiceViewModel vm);
}
