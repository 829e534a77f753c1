package app.talvelor.bike.ui.endRideShared;

import android.view.View;

import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.MapWithRideFragment;
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.MapWithRideFragment$initViews$18$3$onClick$1;

/**
 * Handles the three guiding dialog buttons; every branch dismisses the dialog first.
 */
public final class GuidingDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final GuidingDialogToQuickRideEnd dialog;

    public GuidingDialogClickListener(GuidingDialogToQuickRideEnd guidingDialogToQuickRideEnd, int i) {
        this.kind = i;
        this.dialog = guidingDialogToQuickRideEnd;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        GuidingDialogToQuickRideEnd this$0 = this.dialog;
        switch (i) {
            case 0: {
                GuidingDialogToQuickRideEnd.Companion companion = GuidingDialogToQuickRideEnd.companion;
                this$0.dismiss();
                ((MapWithRideFragment$initViews$18$3$onClick$1) this$0.callBack).fragment.logEvent("ER_CANCEL_CTA-CLICK");
                return;
            }
            case 1: {
                GuidingDialogToQuickRideEnd.Companion companion = GuidingDialogToQuickRideEnd.companion;
                this$0.dismiss();
                MapWithRideFragment$initViews$18$3$onClick$1 callback = (MapWithRideFragment$initViews$18$3$onClick$1) this$0.callBack;
                callback.getClass();
                MapWithRideFragment.Companion fragmentCompanion = MapWithRideFragment.COMPANION;
                MapWithRideFragment mapWithRideFragment = callback.fragment;
                // Only the confirm button ends the ride; cancel and close just log an event.
                mapWithRideFragment.logAction("End ride confirm click");
                mapWithRideFragment.endRide();
                return;
            }
            default: {
                GuidingDialogToQuickRideEnd.Companion companion = GuidingDialogToQuickRideEnd.companion;
                this$0.dismiss();
                ((MapWithRideFragment$initViews$18$3$onClick$1) this$0.callBack).fragment.logEvent("ER_CLOSE_CTA-CLICK");
                return;
            }
        }
    }
}
