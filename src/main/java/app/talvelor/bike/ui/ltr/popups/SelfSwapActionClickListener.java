/*
 * Routes clicks on the self-swap proceed dialog. Indexes 0 and 1 invoke the dialog's first or
 * second callback if it is set, and every index ends by dismissing the dialog.
 */
package app.talvelor.bike.ui.ltr.popups;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class SelfSwapActionClickListener implements View.OnClickListener {

    public final int index;
    public final SelfSwapProceedActionDialog dialog;

    public SelfSwapActionClickListener(SelfSwapProceedActionDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int index = this.index;
        SelfSwapProceedActionDialog dialog = this.dialog;
        SelfSwapProceedActionDialog.Companion companion;
        switch(index) {
            case 0:
                // A null callback is skipped, so the button still closes the dialog.
                if(dialog.ctaOneCallback != null) {
                    Function0 callback = dialog.ctaOneCallback;
                    callback.invoke();
                }

                dialog.dismiss();
                break;
            case 1:
                if(dialog.ctaTwoCallback != null) {
                    Function0 callback = dialog.ctaTwoCallback;
                    callback.invoke();
                }

                dialog.dismiss();
                break;
            default:
                // Any index above 1 only dismisses, with no callback.
                companion = SelfSwapProceedActionDialog.COMPANION;
                dialog.dismiss();
        }
    }
}
