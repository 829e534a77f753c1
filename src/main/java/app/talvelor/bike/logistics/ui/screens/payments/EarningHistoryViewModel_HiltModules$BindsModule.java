/*
 * Registers EarningHistoryViewModel in the map that Hilt's ViewModel factory reads. Its key is the
 * fully qualified class name, which must match the string the matching KeyModule adds to the key
 * set.
 */
package app.talvelor.bike.logistics.ui.screens.payments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public abstract class EarningHistoryViewModel_HiltModules$BindsModule {
  private EarningHistoryViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("app.talvelor.bike.logistics.ui.screens.payments.EarningHistoryViewModel")
  @HiltViewModelMap
  public abstract ViewModel bind(EarningHistoryViewModel vm);
}
