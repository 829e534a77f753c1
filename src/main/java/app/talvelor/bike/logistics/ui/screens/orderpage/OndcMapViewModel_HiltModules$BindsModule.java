package app.talvelor.bike.logistics.ui.screens.orderpage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Exposes the map view model as a ViewModel so the Hilt factory can create it by key.
 */
@Module
public abstract class OndcMapViewModel_HiltModules$BindsModule {
  private OndcMapViewModel_HiltModules$BindsModule() {
  }

  @Binds
  public abstract ViewModel bind(OndcMapViewModel vm);
}
