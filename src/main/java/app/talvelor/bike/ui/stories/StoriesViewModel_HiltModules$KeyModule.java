/*
 * Dagger module that adds StoriesViewModel's class name to Hilt's ViewModel key set, using the
 * same string as the map key.
 */
package app.talvelor.bike.ui.stories;

import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@dagger.Module
public final class StoriesViewModel_HiltModules$KeyModule {
  private StoriesViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "app.talvelor.bike.ui.stories.StoriesViewModel";
  }
}
