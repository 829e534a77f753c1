/*
 * Declares the single method through which Hilt injects LtrPlanSelectionFragment's dependencies.
 */
package app.talvelor.bike.ui.ltr.fragments;

public interface LtrPlanSelectionFragment_GeneratedInjector {
  void inject(LtrPlanSelectionFragment fragment);
}
