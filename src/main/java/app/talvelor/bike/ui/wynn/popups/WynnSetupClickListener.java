/*
 * Handles clicks in the Wynn setup popup. One class serves several buttons through an action code
 * fixed at construction: 0 swaps the intro, action and instruction layouts for the tutorial
 * animation, and any other code runs the popup's allow callback.
 */
package app.talvelor.bike.ui.wynn.popups;

import android.view.View;

import app.talvelor.bike.R;

public final class WynnSetupClickListener implements View.OnClickListener {

    public final int action;

    public final WynnSetupPopup popup;

    public WynnSetupClickListener(WynnSetupPopup popup, int action) {
        this.action = action;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        WynnSetupPopup wynnSetupPopup = this.popup;
        // Only 0 is special; every other value, negative ones included, falls to the default
        // branch.
        switch (action) {
            case 0:
                // Hide the setup views and play the tutorial animation instead
                wynnSetupPopup.binding.introLayout.setVisibility(View.GONE);
                wynnSetupPopup.binding.actionLayout.setVisibility(View.GONE);
                wynnSetupPopup.binding.instructionLayout.setVisibility(View.GONE);
                wynnSetupPopup.binding.tutorialAnimation.setVisibility(View.VISIBLE);
                // The raw animation is set before playAnimation so the new clip is the one that
                // plays.
                wynnSetupPopup.binding.tutorialAnimation.setAnimation(R.raw.wynn_tutorial_lottie_new);
                wynnSetupPopup.binding.tutorialAnimation.playAnimation();
                return;
            default:
                wynnSetupPopup.getOnAllowClickLambda().invoke();
                return;
        }
    }
}
