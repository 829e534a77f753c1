/*
 * Hilt module that puts LocationTrackingServiceViewModel into Hilt's ViewModel map, keyed by its
 * fully qualified class name; the private constructor keeps this abstract holder from being
 * instantiated.
 */
package app.talvelor.bike.services;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class LocationTrackingServiceViewModel_HiltModules$BindsModule {
  private LocationTrackingServiceViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("app.talvelor.bike.services.LocationTrackingServiceViewModel")
  @HiltViewModelMap
  public abstract ViewModel bindViewModel(LocationTrackingServiceViewModel vm);
}
