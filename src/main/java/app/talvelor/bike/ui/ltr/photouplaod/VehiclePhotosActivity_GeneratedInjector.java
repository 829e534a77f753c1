/*
 * Hilt entry point whose generated implementation injects fields into a VehiclePhotosActivity.
 */
package app.talvelor.bike.ui.ltr.photouplaod;

public interface VehiclePhotosActivity_GeneratedInjector {
    void injectVehiclePhotosActivity(VehiclePhotosActivity activity);
}
