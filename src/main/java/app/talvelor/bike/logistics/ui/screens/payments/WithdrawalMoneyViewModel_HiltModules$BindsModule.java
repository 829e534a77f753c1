package app.talvelor.bike.logistics.ui.screens.payments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the withdrawal view model into the ViewModel map so the Hilt factory can create it.
 */
@Module
public abstract class WithdrawalMoneyViewModel_HiltModules$BindsModule {
  private WithdrawalMoneyViewModel_HiltModules$BindsModule() {
  }

  @Binds
  public abstract ViewModel bind(WithdrawalMoneyViewModel vm);
}
