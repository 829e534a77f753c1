package app.talvelor.bike.logistics.ui.screens.orderpage;

import dagger.Module;
import dagger.Provides;

@Module
public final class OrderPageViewModel_HiltModules$KeyModule {
  private OrderPageViewModel_HiltModules$KeyModule() {
  }

  @Provides
  public static String provide() {
    // Must equal the fully qualified class name, or the factory finds no binding for this view
    // model.
    return "app.talvelor.bike.logistics.ui.screens.orderpage.OrderPageViewModel";
  }
}
