package app.talvelor.bike.logistics.ui.screens;

import dagger.Module;
import dagger.Provides;

@Module
public final class LogisticsSharedViewModel_HiltModules$KeyModule {
  private LogisticsSharedViewModel_HiltModules$KeyModule() {
  }

  /**
   * The returned key must equal the view model's fully qualified class name. If the class is
   * renamed or moved, this string has to change with it.
   */
  @Provides
  public static String provide() {
    return "app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel";
  }
}
