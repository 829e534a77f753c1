package app.talvelor.bike.logistics.ui.screens;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * This binds LogisticsSharedViewModel as a ViewModel for Hilt's view model map.
 */
@Module
public abstract class LogisticsSharedViewModel_HiltModules$BindsModule {
  private LogisticsSharedViewModel_HiltModules$BindsModule() {
  }

  @Binds
  public abstract ViewModel bind(LogisticsSharedViewModel vm);
}
