/*
 * Adds WithdrawalMoneyViewModel's fully qualified name to Hilt's ViewModel key set. The string
 * must stay character for character identical to the map key in the matching BindsModule.
 */
package app.talvelor.bike.logistics.ui.screens.payments;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

@Module
public final class WithdrawalMoneyViewModel_HiltModules$KeyModule {
  private WithdrawalMoneyViewModel_HiltModules$KeyModule() {
  }

  @Provides
  @IntoSet
  @HiltViewModelMap.KeySet
  public static String provide() {
    return "app.talvelor.bike.logistics.ui.screens.payments.WithdrawalMoneyViewModel";
  }
}
