package app.talvelor.bike.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Click listener of the Instagram follow dialog's buttons; which picks the button:
 * 0 follow (opens the Instagram app when it is installed), 1 not now, 2 never.
 * Every button closes the dialog.
 */
public final class InstagramFollowClickListener implements View.OnClickListener {
    public final InstagramFollowDialog dialog;
    public final int which;

    public InstagramFollowClickListener(InstagramFollowDialog dialog, int which) {
        this.dialog = dialog;
        this.which = which;
    }

    @Override
    public final void onClick(View view) {
        if (which == 0) {
            Context context = view.getContext();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage("com.instagram.android");
            if (launch != null) {
                context.startActivity(launch);
            }
        }
        if (dialog.isAdded()) {
            dialog.dismiss();
        }
    }
}
