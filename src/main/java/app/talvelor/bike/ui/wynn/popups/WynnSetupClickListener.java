package app.talvelor.bike.ui.wynn.popups;

import android.view.View;

import app.talvelor.bike.R;
import app.talvelor.bike.databinding.WynnSetupPopupBinding;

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
        switch (action) {
            case 0:
                // Hide the setup views and play the tutorial animation instead
                WynnSetupPopupBinding wynnSetupPopupBinding = wynnSetupPopup.binding;
                if (wynnSetupPopupBinding == null) {
                    wynnSetupPopupBinding = null;
                }
                wynnSetupPopupBinding.introLayout.setVisibility(View.GONE);
                WynnSetupPopupBinding wynnSetupPopupBinding2 = wynnSetupPopup.binding;
                if (wynnSetupPopupBinding2 == null) {
                    wynnSetupPopupBinding2 = null;
                }
                wynnSetupPopupBinding2.actionLayout.setVisibility(View.GONE);
                WynnSetupPopupBinding wynnSetupPopupBinding3 = wynnSetupPopup.binding;
                if (wynnSetupPopupBinding3 == null) {
                    wynnSetupPopupBinding3 = null;
                }
                wynnSetupPopupBinding3.instructionLayout.setVisibility(View.GONE);
                WynnSetupPopupBinding wynnSetupPopupBinding4 = wynnSetupPopup.binding;
                if (wynnSetupPopupBinding4 == null) {
                    wynnSetupPopupBinding4 = null;
                }
                wynnSetupPopupBinding4.tutorialAnimation.setVisibility(View.VISIBLE);
                WynnSetupPopupBinding wynnSetupPopupBinding5 = wynnSetupPopup.binding;
                if (wynnSetupPopupBinding5 == null) {
                    wynnSetupPopupBinding5 = null;
                }
                wynnSetupPopupBinding5.tutorialAnimation.setAnimation((int) R.raw.wynn_tutorial_lottie_new);
                WynnSetupPopupBinding wynnSetupPopupBinding6 = wynnSetupPopup.binding;
                (wynnSetupPopupBinding6 != null ? wynnSetupPopupBinding6 : null).tutorialAnimation.playAnimation();
                return;
            default:
                wynnSetupPopup.getOnAllowClickLambda().invoke();
                return;
        }
    }
}
