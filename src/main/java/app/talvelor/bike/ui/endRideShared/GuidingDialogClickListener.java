/*
 * Routes a click on one of the three buttons of the quick-ride-end sheet to the sheet's callback,
 * chosen by kind: 0 is cancel, 1 is end ride, and any other value is close. Each path calls
 * dismiss before the callback, so the callback runs after the sheet has been asked to close.
 */
package app.talvelor.bike.ui.endRideShared;

import android.view.View;


public final class GuidingDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final GuidingDialogToQuickRideEnd dialog;

    public GuidingDialogClickListener(GuidingDialogToQuickRideEnd guidingDialogToQuickRideEnd, int kind) {
        this.kind = kind;
        this.dialog = guidingDialogToQuickRideEnd;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        GuidingDialogToQuickRideEnd this$0 = this.dialog;
        switch (i) {
            case 0: {
                this$0.dismiss();
                this$0.callBack.onCancelClick();
                return;
            }
            case 1: {
                this$0.dismiss();
                this$0.callBack.onEndRideClick();
                return;
            }
            default: {
                this$0.dismiss();
                this$0.callBack.onCloseClick();
                return;
            }
        }
    }
}
