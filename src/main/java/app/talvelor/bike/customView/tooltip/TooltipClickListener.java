/*
 * Click listener that logs each tap at error level through Timber and then calls navigate on its
 * creator.
 */
package app.talvelor.bike.customView.tooltip;

import android.view.View;

import timber.log.Timber;

public final class TooltipClickListener implements View.OnClickListener{

    public final int type;
    public final ToolTipMarkerCreator creator;

    public TooltipClickListener(ToolTipMarkerCreator creator, int type) {
        this.type = type;
        this.creator = creator;
    }

    @Override
    public final void onClick(View v) {
        // type picks a branch, but both branches log and navigate identically, so every type value
        // gives the same result.
        switch (this.type){
            case 0 : {
                Timber.e("Click listner");
                this.creator.navigate();
                return;
            }
            default : {
                Timber.e("Click listner");
                this.creator.navigate();
                return;
            }
        }
    }

}
