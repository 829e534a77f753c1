/*
 * Shows a full-screen, transparent, non-cancelable dialog with a dotted progress bar and three
 * parking images picked by bike category. onCreateDialog makes the window transparent and
 * full-screen before any content is set, and onCreateView inflates the binding. onViewCreated
 * resets the progress dots and swaps the three images when bikeCategory matches the Miracle or
 * Move id. bikeCategory is read only in onViewCreated, so it has to be assigned before the view is
 * created to have any effect.
 */
package app.talvelor.bike.dialogs.unlockProgress;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.talvelor.bike.R;
import app.talvelor.bike.appConstants.AppConstants;
import app.talvelor.bike.base.BaseDialog;
import app.talvelor.bike.customView.DottedProgressBar;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.databinding.DialogUnlockProgressBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UnlockProgressDialog extends BaseDialog {
    public DialogUnlockProgressBinding binding;
    /**
     * Defaults to 0 and is compared with the category ids only in onViewCreated.
     */
    public int bikeCategory;
    @NotNull
    public static final UnlockProgressDialog.Companion companion = new UnlockProgressDialog.Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialogFragment = super.onCreateDialog(savedInstanceState);
        Window window = dialogFragment.getWindow();
        if (window != null) {
            CommonUtils.setWindowBackgroundColor(Color.TRANSPARENT, window);
        }

        window = dialogFragment.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }

        window = dialogFragment.getWindow();
        if (window != null) {
            // Requested while the window has no content yet, because requestFeature cannot be
            // called once content has been added.
            window.requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        }

        return dialogFragment;
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DialogUnlockProgressBinding.inflate(inflater, container);

        return  this.binding.getRoot();


    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back presses and outside touches will not close the dialog from here on.
        this.setCancelable(false);
        // Puts the progress bar on its first dot.
        this.binding.unlockProgressBar.setActiveDot(0);
        int category = this.bikeCategory;
        // The ids are nullable Integers and a null id never matches. For example, with
        // bikeCategory 0 and neither id equal to 0, no image is swapped and the layout defaults
        // stay.
        Integer miracleId = AppConstants.BikeCategory.Miracle.id;
        if (miracleId != null && category == miracleId.intValue()) {
            this.binding.parkAtZoneImage.setImageResource(R.drawable.ic_miracle_park_in_yulu_zone);
            this.binding.noParkingPrivateImage.setImageResource(R.drawable.ic_miracle_no_parking_in_private_area);
            this.binding.noParkingBasementImage.setImageResource(R.drawable.ic_miracle_no_parking_in_basement);
        } else {
            category = this.bikeCategory;
            Integer moveId = AppConstants.BikeCategory.Move.id;
            if (moveId != null && category == moveId.intValue()) {
                this.binding.parkAtZoneImage.setImageResource(R.drawable.ic_move_park_in_yulu_zone);
                this.binding.noParkingPrivateImage.setImageResource(R.drawable.ic_move_no_parking_in_private_area);
                this.binding.noParkingBasementImage.setImageResource(R.drawable.ic_move_no_parking_in_basement);
            }
        }

        ((DottedProgressBar) view.findViewById(R.id.pb_unlock_vehicle)).setActiveDot(0);
    }
}
