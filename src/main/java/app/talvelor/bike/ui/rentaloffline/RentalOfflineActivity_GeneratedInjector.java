/*
 * Injection entry point, implemented by the activity component, that fills RentalOfflineActivity's
 * dependencies.
 */
package app.talvelor.bike.ui.rentaloffline;

public interface RentalOfflineActivity_GeneratedInjector {
    void inject(RentalOfflineActivity arg0);
}
