/*
 * Re-enables a view when run, usually after being posted from PreRideRouteDetailsBSFragment, and
 * does so only while that fragment is still added to its host. All three action values run the
 * same code, so the code only tells apart where the runnable was created.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets;

import android.view.View;

public final class EnableViewRunnable implements Runnable {
    // Identifies the posting site; every variant re-enables the view.
    public final int action;
    public final PreRideRouteDetailsBSFragment fragment;
    public final View view;

    public EnableViewRunnable(PreRideRouteDetailsBSFragment preRideRouteDetailsBSFragment, View view, int action) {
        this.action = action;
        this.fragment = preRideRouteDetailsBSFragment;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PreRideRouteDetailsBSFragment this$0 = this.fragment;
        View view = this.view;
        switch (this.action) {
            case 0:
                PreRideRouteDetailsBSFragment.Companion.class.getClass();
                // If the fragment has been removed before this runs, the view is left disabled.
                if (this$0.isAdded()) {
                    view.setEnabled(true);
                    return;
                }
                return;
            case 1:
                PreRideRouteDetailsBSFragment.Companion.class.getClass();
                if (this$0.isAdded()) {
                    view.setEnabled(true);
                    return;
                }
                return;
            default:
                PreRideRouteDetailsBSFragment.Companion.class.getClass();
                if (this$0.isAdded()) {
                    view.setEnabled(true);
                    return;
                }
                return;
        }
    }
}
