package app.talvelor.bike.logistics.ui.screens.payments;

import dagger.Module;
import dagger.Provides;

@Module
public final class WithdrawalMoneyViewModel_HiltModules$KeyModule {
  private WithdrawalMoneyViewModel_HiltModules$KeyModule() {
  }

  @Provides
  public static String provide() {
    // Must equal the class's full name; rename both together or the lookup fails.
    return "app.talvelor.bike.logistics.ui.screens.payments.WithdrawalMoneyViewModel";
  }
}
