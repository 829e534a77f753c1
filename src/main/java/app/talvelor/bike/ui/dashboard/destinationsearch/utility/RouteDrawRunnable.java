/*
 * Hands a list of routes to one of four drawing paths on MapDestinationConfirmationUtility. Mode 0
 * calls its animateRouteOnMain, mode 1 a new MapAnimator, mode 2 its routeAnimator, and any other
 * mode its animator, each with the utility's map and the animate flag. MapRouteRunnable posts it
 * to the main looper with mode 2 or 3. Modes 1 and above catch any exception and report it to
 * Crashlytics as non-fatal, so a failed draw is not retried; mode 0 lets exceptions propagate.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility;

import app.talvelor.bike.util.MapAnimator;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

public final class RouteDrawRunnable implements Runnable {
    public final boolean animate;
    // Selects which animator draws the routes
    public final int mode;
    public final ArrayList routes;
    public final MapDestinationConfirmationUtility utility;

    public RouteDrawRunnable(MapDestinationConfirmationUtility mapDestinationConfirmationUtility, ArrayList arrayList, boolean animate, int mode) {
        this.mode = mode;
        this.utility = mapDestinationConfirmationUtility;
        this.routes = arrayList;
        this.animate = animate;
    }

    @Override
    public final void run() {
        MapDestinationConfirmationUtility mapDestinationConfirmationUtility = this.utility;
        boolean animate = this.animate;
        ArrayList arrayList = this.routes;
        switch (this.mode) {
            case 0:
                // The utility is passed both as the receiver and as the first argument.
                mapDestinationConfirmationUtility.animateRouteOnMain(mapDestinationConfirmationUtility, arrayList, animate);
                return;
            case 1:
                try {
                    // A fresh MapAnimator each time, so it shares no state with earlier draws.
                    new MapAnimator().animateRoute(mapDestinationConfirmationUtility.map, arrayList, animate);
                    return;
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    return;
                }
            case 2:
                try {
                    mapDestinationConfirmationUtility.routeAnimator.animateRoute(mapDestinationConfirmationUtility.map, arrayList, animate);
                    return;
                } catch (Exception e2) {
                    FirebaseCrashlytics.getInstance().recordException(e2);
                    return;
                }
            default:
                try {
                    mapDestinationConfirmationUtility.animator.animateRoute(mapDestinationConfirmationUtility.map, arrayList, animate);
                    return;
                } catch (Exception e3) {
                    FirebaseCrashlytics.getInstance().recordException(e3);
                    return;
                }
        }
    }
}
