/*
 * Copies a route list and posts a RouteDrawRunnable to the main thread. Mode 0 hands the copy to
 * RouteDrawRunnable mode 2, which uses the utility's routeAnimator; any other mode hands it to
 * mode 3, which uses its animator. The copy is taken on the thread that runs this, so later
 * changes to the caller's list do not reach the drawing code, though the route elements themselves
 * are shared.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class MapRouteRunnable implements Runnable {
    public final boolean animate;
    // Selects which route animator the copied routes are handed to
    public final int mode;
    public final List routes;
    public final MapDestinationConfirmationUtility utility;

    public MapRouteRunnable(List arrayList, MapDestinationConfirmationUtility mapDestinationConfirmationUtility, boolean animate, int mode) {
        this.mode = mode;
        this.routes = arrayList;
        this.utility = mapDestinationConfirmationUtility;
        this.animate = animate;
    }

    @Override
    public final void run() {
        int i = this.mode;
        boolean animate = this.animate;
        MapDestinationConfirmationUtility mapDestinationConfirmationUtility = this.utility;
        List list = this.routes;
        switch (i) {
            case 0:
                ArrayList arrayList = new ArrayList();
                arrayList.addAll(list);
                // A new Handler on the main looper is made on each run. The draw happens on a
                // later main-thread pass, never inline.
                new Handler(Looper.getMainLooper()).post(new RouteDrawRunnable(mapDestinationConfirmationUtility, arrayList, animate, 2));
                return;
            default:
                ArrayList arrayList2 = new ArrayList();
                arrayList2.addAll(list);
                new Handler(Looper.getMainLooper()).post(new RouteDrawRunnable(mapDestinationConfirmationUtility, arrayList2, animate, 3));
                return;
        }
    }
}
