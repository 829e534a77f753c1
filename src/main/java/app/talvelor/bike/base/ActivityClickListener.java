package app.talvelor.bike.base;

import android.view.View;

import app.talvelor.bike.util.Util;

public final class ActivityClickListener implements View.OnClickListener {
    public final int actionType;
    public final BaseActivity activity;

    public ActivityClickListener(BaseActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Execute actions based on the action type
        switch (actionType) {
            // Action 0 is tied to the server error dialog. Every other value acts as the snackbar
            // retry.
            case 0:
                // Dismiss the server error dialog
                activity.serverErrorDialog.dismiss();
                break;
            default:
                // Dismiss the snackbar and check network availability if the action type is not 0
                activity.dismissSnackbar();
                // The result is discarded; the call is made only for its side effects.
                Util.isNetworkAvailable(activity);
                break;
        }
    }
}
