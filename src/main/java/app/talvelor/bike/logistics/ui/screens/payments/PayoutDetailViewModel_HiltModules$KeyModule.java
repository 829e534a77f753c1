package app.talvelor.bike.logistics.ui.screens.payments;

import dagger.Module;
import dagger.Provides;

@Module
public final class PayoutDetailViewModel_HiltModules$KeyModule {
  private PayoutDetailViewModel_HiltModules$KeyModule() {
  }

  @Provides
  public static String provide() {
    // The key must match this class's full name exactly; update it after any rename or move.
    return "app.talvelor.bike.logistics.ui.screens.payments.PayoutDetailViewModel";
  }
}
