/*
 * Models a vehicle's ignition status, which stays null until set and so stays distinct from true
 * and false, plus a showLoader flag that starts true.
 */
package app.talvelor.bike.models;

public final class VehicleLockStatusModel {
    public static final int $stable = 8;

    private Boolean ignitionStatus;

    private boolean showLoader = true;

    public final Boolean getIgnitionStatus() {
        return this.ignitionStatus;
    }

    public final boolean getShowLoader() {
        return this.showLoader;
    }

    public final void setIgnitionStatus(Boolean ignitionStatus) {
        this.ignitionStatus = ignitionStatus;
    }

    public final void setShowLoader(boolean showLoader) {
        this.showLoader = showLoader;
    }
}
