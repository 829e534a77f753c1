package app.talvelor.bike.logistics.ui.screens.payments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the earning history view model into the ViewModel map for creation by key.
 */
@Module
public abstract class EarningHistoryViewModel_HiltModules$BindsModule {
  private EarningHistoryViewModel_HiltModules$BindsModule() {
  }

  @Binds
  public abstract ViewModel bind(EarningHistoryViewModel vm);
}
