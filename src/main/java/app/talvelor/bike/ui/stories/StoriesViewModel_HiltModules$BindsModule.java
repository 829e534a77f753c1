package app.talvelor.bike.ui.stories;

import androidx.lifecycle.ViewModel;

import dagger.Binds;

/**
 * Registers StoriesViewModel as a ViewModel binding for Hilt view model lookup.
 */
@dagger.Module
public abstract class StoriesViewModel_HiltModules$BindsModule {
  private StoriesViewModel_HiltModules$BindsModule() {
  }

  @Binds
  public abstract ViewModel binds(StoriesViewModel vm);
}
