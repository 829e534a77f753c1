package app.talvelor.bike.dialogs.endRideConfirm;

import android.view.View;

import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.ui.freshchatService.FreshChatServiceManager;

/**
 * Click listener of the end-ride-not-allowed sheet's controls; buttonId tells which one was tapped:
 * 0 unlock (park at a Yulu zone), 1 retry, 2 ok, 3 locate the nearest zone, 4 need help.
 * The sheet holds no callback to its host, so every control closes it; help also opens the support
 * chat for the ride.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final EndRideNotAllowedDialog dialog;
    public final int buttonId;

    public ButtonClickListener(EndRideNotAllowedDialog dialog, int buttonId) {
        this.dialog = dialog;
        this.buttonId = buttonId;
    }

    @Override
    public final void onClick(View view) {
        if (buttonId == 4) {
            FreshChatServiceManager.INSTANCE.redirect("END_RIDE", null,
                    YuluConsumerApplication.getInstance().journeyId, null, null, null);
        }
        if (dialog.isAdded()) {
            dialog.dismiss();
        }
    }
}
