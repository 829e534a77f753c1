/*
 * Binds LogisticsSharedViewModel into Hilt's view-model map under its fully qualified class name,
 * which must match the string KeyModule adds to the key set.
 */
package app.talvelor.bike.logistics.ui.screens;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public abstract class LogisticsSharedViewModel_HiltModules$BindsModule {
  private LogisticsSharedViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("app.talvelor.bike.logistics.ui.screens.LogisticsSharedViewModel")
  @HiltViewModelMap
  public abstract ViewModel bind(LogisticsSharedViewModel vm);
}
