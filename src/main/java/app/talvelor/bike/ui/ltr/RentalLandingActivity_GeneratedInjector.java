/*
 * Hilt entry point that injects the members of a RentalLandingActivity.
 */
package app.talvelor.bike.ui.ltr;

public interface RentalLandingActivity_GeneratedInjector {
    void inject(RentalLandingActivity activity);
}
