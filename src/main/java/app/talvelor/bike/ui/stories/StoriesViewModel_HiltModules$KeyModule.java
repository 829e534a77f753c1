package app.talvelor.bike.ui.stories;

import dagger.Provides;

/**
 * Supplies the view model class name used as its key by Hilt.
 */
@dagger.Module
public final class StoriesViewModel_HiltModules$KeyModule {
  private StoriesViewModel_HiltModules$KeyModule() {
  }

  @Provides
  public static String provide() {
    return "app.talvelor.bike.ui.stories.StoriesViewModel";
  }
}
