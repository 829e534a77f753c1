package app.talvelor.bike.logistics.ui.screens.orderpage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the order page view model into the ViewModel map used by the Hilt factory.
 */
@Module
public abstract class OrderPageViewModel_HiltModules$BindsModule {
  private OrderPageViewModel_HiltModules$BindsModule() {
  }

  @Binds
  public abstract ViewModel bind(OrderPageViewModel vm);
}
