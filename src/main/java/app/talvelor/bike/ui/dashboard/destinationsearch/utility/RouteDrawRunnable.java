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

    public RouteDrawRunnable(MapDestinationConfirmationUtility mapDestinationConfirmationUtility, ArrayList arrayList, boolean z, int mode) {
        this.mode = mode;
        this.utility = mapDestinationConfirmationUtility;
        this.routes = arrayList;
        this.animate = z;
    }

    @Override
    public final void run() {
        int i = this.mode;
        MapDestinationConfirmationUtility mapDestinationConfirmationUtility = this.utility;
        boolean z = this.animate;
        ArrayList arrayList = this.routes;
        switch (i) {
            case 0:
                // Mode 0 is the only one whose failures are not caught here and reported to
                // Crashlytics.
                mapDestinationConfirmationUtility.animateRouteOnMain(mapDestinationConfirmationUtility, arrayList, z);
                return;
            case 1:
                try {
                    new MapAnimator().animateRoute(mapDestinationConfirmationUtility.map, arrayList, z);
                    return;
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    return;
                }
            case 2:
                try {
                    mapDestinationConfirmationUtility.routeAnimator.animateRoute(mapDestinationConfirmationUtility.map, arrayList, z);
                    return;
                } catch (Exception e2) {
                    FirebaseCrashlytics.getInstance().recordException(e2);
                    return;
                }
            default:
                try {
                    mapDestinationConfirmationUtility.animator.animateRoute(mapDestinationConfirmationUtility.map, arrayList, z);
                    return;
                } catch (Exception e3) {
                    FirebaseCrashlytics.getInstance().recordException(e3);
                    return;
                }
        }
    }
}
