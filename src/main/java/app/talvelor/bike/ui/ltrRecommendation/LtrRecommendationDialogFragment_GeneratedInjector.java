/*
 * Injection entry point that the fragment's component is cast to in onAttach.
 */
package app.talvelor.bike.ui.ltrRecommendation;

public interface LtrRecommendationDialogFragment_GeneratedInjector {
  void inject(LtrRecommendationDialogFragment ltrRecommendationDialogFragment);
}
