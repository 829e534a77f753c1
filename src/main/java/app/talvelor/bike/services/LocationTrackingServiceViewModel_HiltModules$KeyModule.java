/*
 * Adds the same class-name string to Hilt's ViewModel key set, so that it matches the key the
 * binding module uses for its map entry.
 */
package app.talvelor.bike.services;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
public final class LocationTrackingServiceViewModel_HiltModules$KeyModule {
  private LocationTrackingServiceViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "app.talvelor.bike.services.LocationTrackingServiceViewModel";
  }
}
