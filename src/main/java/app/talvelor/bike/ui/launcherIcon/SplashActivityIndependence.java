/*
 * Package-private class that holds no state; its public constructor does nothing.
 */
package app.talvelor.bike.ui.launcherIcon;

class SplashActivityIndependence {
    public SplashActivityIndependence() {
    }
}
