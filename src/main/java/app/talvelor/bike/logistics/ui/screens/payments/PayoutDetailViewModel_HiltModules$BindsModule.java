package app.talvelor.bike.logistics.ui.screens.payments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the payout detail view model into the ViewModel map so the Hilt factory can create it.
 */
@Module
public abstract class PayoutDetailViewModel_HiltModules$BindsModule {
  private PayoutDetailViewModel_HiltModules$BindsModule() {
  }

  @Binds
  public abstract ViewModel bind(PayoutDetailViewModel vm);
}
