/*
 * Registers WithdrawalMoneyViewModel in the map that Hilt's ViewModel factory reads. Its key is
 * the fully qualified class name, which must match the string the matching KeyModule adds to the
 * key set.
 */
package app.talvelor.bike.logistics.ui.screens.payments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public abstract class WithdrawalMoneyViewModel_HiltModules$BindsModule {
  private WithdrawalMoneyViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("app.talvelor.bike.logistics.ui.screens.payments.WithdrawalMoneyViewModel")
  @HiltViewModelMap
  public abstract ViewModel bind(WithdrawalMoneyViewModel vm);
}
