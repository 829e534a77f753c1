/*
 * Injector interface that the activity's generated component is cast to; the context-available
 * listener calls injectActivity at most once per activity.
 */
package app.talvelor.bike.ui.onboarding;

public interface OnBoardingActivity_GeneratedInjector {
    void injectActivity(OnBoardingActivity activity);
}
