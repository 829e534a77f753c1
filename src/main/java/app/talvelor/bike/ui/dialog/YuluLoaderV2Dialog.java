/*
 * A spinner on a title-less, see-through window that back presses and outside taps can't close.
 * showLoader opens it only while the owning activity isn't finishing and the dialog isn't already
 * up, so repeated calls keep a single window. dismissLoader closes it only when it is showing, so
 * calling it twice, or before any show, does nothing.
 */
package app.talvelor.bike.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The full-screen loader of the vehicle and payment screens: showLoader/dismissLoader keep it to
 * one window and skip a finishing activity.
 */
public class YuluLoaderV2Dialog extends Dialog {

    private final Activity activity;

    public YuluLoaderV2Dialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView adds content, or the
        // platform rejects the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(getContext()));
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void showLoader() {
        if (!activity.isFinishing() && !isShowing()) {
            show();
        }
    }

    public void dismissLoader() {
        if (isShowing()) {
            dismiss();
        }
    }
}
