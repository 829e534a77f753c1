/*
 * Declares the single method through which Hilt injects BatterySwapProcessFragment's dependencies.
 */
package app.talvelor.bike.ui.ltr.fragments;

public interface BatterySwapProcessFragment_GeneratedInjector {
  void inject(BatterySwapProcessFragment fragment);
}
