/*
 * A full-screen dialog fragment with no controls of its own. It sets up a transparent,
 * full-screen, animated window and inflates a fixed layout, and it sets no text, fields or
 * callbacks from code. Closing it is left to the host or to the dialog's standard cancel
 * behaviour.
 */
package app.talvelor.bike.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseDialog;
import app.talvelor.bike.customView.tooltip.CommonUtils;

public final class CustomToastDialog extends BaseDialog {

    public View rootView;

    @NonNull
    @Override
    public Dialog onCreateDialog(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Each window call is guarded against a null Window, so a dialog without one comes back
        // unstyled instead of throwing.
        Window window = dialog.getWindow();
        if (window != null) {
            CommonUtils.setWindowBackgroundColor(Color.TRANSPARENT, window);
        }
        Window window1 = dialog.getWindow();
        if (window1 != null) {
            window1.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            // requestFeature only works before content is added to the window, which is why it
            // runs here and not once the view exists.
            window2.requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        }
        Window window3 = dialog.getWindow();
        if (window3 != null) {
            window3.setWindowAnimations(R.style.UserGuideDialogFragmentAnimation);
        }
        return dialog;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No binding is done, so the layout's views are shown as inflated, with no fields or
        // clicks hooked up.
        rootView = inflater.inflate(R.layout.transaction_success_dialog, container, false);
        return rootView;
    }


}
