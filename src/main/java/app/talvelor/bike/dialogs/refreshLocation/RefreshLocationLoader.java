/*
 * Shows a non-cancelable dialog whose transparent window fills the screen and whose content is the
 * refresh-location layout. onCreateDialog prepares the window before the framework attaches any
 * content, then onCreateView supplies the inflated view that the DialogFragment places in that
 * window.
 */
package app.talvelor.bike.dialogs.refreshLocation;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import app.talvelor.bike.R;
import app.talvelor.bike.customView.tooltip.CommonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RefreshLocationLoader extends DialogFragment {
    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialogFragment = super.onCreateDialog(savedInstanceState);
        // Each window step reads getWindow again and skips when it is null, so a dialog without a
        // window comes back changed only by the cancelable flag.
        Window window = dialogFragment.getWindow();
        if (window != null) {
            CommonUtils.setWindowBackgroundColor(Color.TRANSPARENT, window);
        }

        window = dialogFragment.getWindow();
        if (window != null) {
            // The transparent window covers the whole screen.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }

        window = dialogFragment.getWindow();
        if (window != null) {
            // requestFeature must run before the window content is set, which is why it happens
            // here and not in onCreateView.
            window.requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        }

        // Back presses and outside touches no longer close the dialog, so it stays until code
        // dismisses it.
        this.setCancelable(false);
        return dialogFragment;
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment adds the returned view to the dialog
        // itself.
        return inflater.inflate(R.layout.dialog_refresh_location, container, false);
    }
}
