package app.talvelor.bike.logistics.ui.screens.homepage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the view model into the ViewModel map, so the Hilt factory can build it by key rather than
 * by its concrete type.
 */
@Module
public abstract class OndcHomePageViewModel_HiltModules$BindsModule {
  private OndcHomePageViewModel_HiltModules$BindsModule() {
  }

  @Binds
  public abstract ViewModel bind(OndcHomePageViewModel vm);
}
