/*
 * Shows a full-screen, transparent unlock dialog with a custom window animation, a dotted progress
 * bar set to its first dot and three parking images. onCreateDialog styles the window inside a try
 * block, and onCreateView builds the binding that onViewCreated then uses. show adds the fragment
 * with a commit that tolerates state loss and runs it straight away. Unlike UnlockProgressDialog
 * it keeps no bike category; onViewCreated compares the Miracle and Move ids themselves with 0.
 */
package app.talvelor.bike.dialogs.unlockProgress;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.appConstants.AppConstants;
import app.talvelor.bike.base.BaseDialog;
import app.talvelor.bike.customView.DottedProgressBar;
import app.talvelor.bike.databinding.DialogUnlockVehicleBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import timber.log.Timber;

public final class UnlockProgressDialogNew extends BaseDialog {

    /**
     * Assigned in onCreateView; onViewCreated reads it.
     */
    public DialogUnlockVehicleBinding binding;

    static {
        new Companion();
    }

    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        try {
            Window window = dialog.getWindow();
            if (window != null) {
                // Only the layout's own background shows.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            window = dialog.getWindow();
            if (window != null) {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }

            window = dialog.getWindow();
            if (window != null) {
                window.requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
            }

            // Applies the enter and exit animations defined by that style to this window.
            window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.UserGuideDialogFragmentAnimation);
            }
        } catch (Exception e) {

            // The exception is only printed: the remaining window steps are skipped and the dialog
            // is returned as it is.
            e.printStackTrace();
        }

        return dialog;
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false; bind then looks up the required child views in the inflated tree
        // and throws if one is missing.
        View view = inflater.inflate(R.layout.dialog_unlock_vehicle, container, false);
        this.binding = DialogUnlockVehicleBinding.bind(view);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(@NotNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        Integer miracleId = AppConstants.BikeCategory.Miracle.id;
        // Only the constants decide which images load. For example, a Miracle id of 0 picks the
        // Miracle set; otherwise a Move id of 0 picks the Move set; if neither is 0, the layout
        // defaults stay.
        if (miracleId != null && miracleId.intValue() == 0) {
            this.binding.parkAtZoneImage.setImageResource(R.drawable.ic_miracle_park_in_yulu_zone);
            this.binding.noParkingPrivateImage.setImageResource(R.drawable.ic_miracle_no_parking_in_private_area);
            this.binding.noParkingBasementImage.setImageResource(R.drawable.ic_miracle_no_parking_in_basement);
        } else {
            Integer moveId = AppConstants.BikeCategory.Move.id;
            if (moveId != null && moveId.intValue() == 0) {
                this.binding.parkAtZoneImage.setImageResource(R.drawable.ic_move_park_in_yulu_zone);
                this.binding.noParkingPrivateImage.setImageResource(R.drawable.ic_move_no_parking_in_private_area);
                this.binding.noParkingBasementImage.setImageResource(R.drawable.ic_move_no_parking_in_basement);
            }
        }

        ((DottedProgressBar) v.findViewById(R.id.pb_unlock_vehicle)).setActiveDot(0);
    }

    /**
     * Replaces DialogFragment.show with commitAllowingStateLoss, so showing after the host saved
     * its state does not throw, though the add can be lost if that state is later restored.
     */
    @Override
    public void show(@NotNull FragmentManager manager, @Nullable String tag) {

        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
            // Runs the add synchronously so the dialog exists when show returns; this throws
            // IllegalStateException if the manager is already executing transactions.
            manager.executePendingTransactions();
        } catch (IllegalStateException e) {
            // The failure is logged through Timber and show returns normally.
            Timber.e(e);
        }

    }


}
