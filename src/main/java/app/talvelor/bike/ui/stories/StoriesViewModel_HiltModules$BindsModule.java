/*
 * Dagger module that puts StoriesViewModel into Hilt's ViewModel map under its full class name, so
 * Hilt's factory can build it on request.
 */
package app.talvelor.bike.ui.stories;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class StoriesViewModel_HiltModules$BindsModule {
  private StoriesViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("app.talvelor.bike.ui.stories.StoriesViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(StoriesViewModel vm);
}
