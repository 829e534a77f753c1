package app.talvelor.bike.services;

import dagger.Provides;

@dagger.Module
public final class LocationTrackingServiceViewModel_HiltModules$KeyModule {
  private LocationTrackingServiceViewModel_HiltModules$KeyModule() {
  }

  @Provides
  public static String provide() {
    return "app.talvelor.bike.services.LocationTrackingServiceViewModel";
  }
}
