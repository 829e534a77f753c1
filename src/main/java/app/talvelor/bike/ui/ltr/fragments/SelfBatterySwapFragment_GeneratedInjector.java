/*
 * Declares the single method through which Hilt injects SelfBatterySwapFragment's dependencies.
 */
package app.talvelor.bike.ui.ltr.fragments;

public interface SelfBatterySwapFragment_GeneratedInjector {
  void inject(SelfBatterySwapFragment fragment);
}
