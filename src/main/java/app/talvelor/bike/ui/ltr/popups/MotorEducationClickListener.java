/*
 * Handles taps on the motor controller education popup. Indexes 0 to 2 refresh the content and
 * select English, Kannada or Hindi, and any other index acts as the acknowledge button.
 * Acknowledging logs an event, tells the host the sheet was skipped, opens the NPS feedback sheet
 * when an NPS response is cached, and then dismisses the popup.
 */
package app.talvelor.bike.ui.ltr.popups;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.talvelor.bike.R;
import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.models.nps.NpsDataResponse;
import app.talvelor.bike.ui.ltr.interfaces.BottomSheetToLtrFragmentCallback;
import app.talvelor.bike.ui.nps.NpsFeedbackBottomsheet;

public final class MotorEducationClickListener implements View.OnClickListener {
    public final int index;
    public final MotorControllerEducationPopup popup;

    public MotorEducationClickListener(MotorControllerEducationPopup popup, int index) {
        this.index = index;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        MotorControllerEducationPopup popup = this.popup;
        switch (index) {
            case 0:
                popup.refreshContent();
                popup.selectLanguage("english");
                break;
            case 1:
                popup.refreshContent();
                popup.selectLanguage("kannada");
                break;
            case 2:
                popup.refreshContent();
                popup.selectLanguage("hindi");
                break;
            default:
                YuluConsumerApplication.getInstance().logEvent("NMC-INTRO-POPUP_GOT-IT_CTA-BTN");
                BottomSheetToLtrFragmentCallback callback = popup.callback;
                if (callback != null) {
                    callback.onSheetSkipped();
                }

                NpsDataResponse nsp = popup.npsResponse;
                if (nsp != null) {
                    int source = popup.sourceId;
                    // The feedback sheet gets the popup's source ID plus two fixed context
                    // strings. It is only created when npsResponse is non-null; otherwise the
                    // popup simply closes.
                    DialogFragment bottomSheet = NpsFeedbackBottomsheet.newInstance(nsp, source, "ltr_activation", "GM");
                    bottomSheet.setStyle(0, R.style.dialog_frament_theme);
                    // showNow attaches the feedback sheet at once on the parent manager, before
                    // this popup is dismissed.
                    bottomSheet.showNow(popup.getParentFragmentManager(), NpsFeedbackBottomsheet.class.getName());
                }

                // Dismissal happens on every acknowledge path, with or without a callback or NPS
                // data.
                popup.dismiss();
        }

    }
}
