/*
 * Shows a full-screen Bluetooth prompt as a dialog fragment with Allow and Deny actions, which
 * ButterKnife binds to enable and diable. onCreateDialog keeps the ComponentDialog in the dialog
 * field, and both click handlers later dismiss it, so they rely on the dialog having been created
 * first. The overridden show adds the fragment in its own transaction and runs it at once. It
 * skips the add only when a BluetoothEnableDialog with the same tag is already added and visible.
 */
package app.talvelor.bike.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentDialog;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.talvelor.bike.R;
import app.talvelor.bike.interfaces.BluetoothEventListener;
import app.talvelor.bike.base.BaseDialog;
import app.talvelor.bike.customView.tooltip.CommonUtils;

import butterknife.ButterKnife;
import butterknife.OnClick;

public class BluetoothEnableDialog extends BaseDialog {

    public View rootView;
    /**
     * Set in onCreateDialog; both click handlers dismiss through it, so they rely on the dialog
     * window existing before any tap.
     */
    public ComponentDialog dialog;
    /** The host, told when the rider allows Bluetooth (it turns the adapter on). */
    public BluetoothEventListener listener;

    @OnClick(R.id.tvDeny)
    public void diable() {
        // Deny only closes the dialog; Allow also tells the host, which turns Bluetooth on.
        dialog.dismiss();
    }

    @OnClick(R.id.tvAllow)
    public void enable() {
        // Dismisses before notifying, so the listener runs while the prompt is already closing;
        // with a null listener Allow behaves like Deny.
        dialog.dismiss();
        if (listener != null) {
            listener.onBluetoothEvent();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // The cast assumes the superclass returns a ComponentDialog; any other Dialog type would
        // throw ClassCastException here.
        dialog = (ComponentDialog) super.onCreateDialog(savedInstanceState);
        CommonUtils.setWindowBackgroundColor(Color.TRANSPARENT, dialog.getWindow());
        // MATCH_PARENT in both directions makes the window cover the screen, and the transparent
        // background set above shows through around the layout's content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // requestFeature only works before content is added to the window, which is why it runs
        // here and not after the view exists.
        dialog.getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        // An outside touch cancels without calling enable, so the listener is not told, the same
        // as Deny.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_ble_enable_dialog, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Any IllegalStateException thrown while adding or executing the transaction is caught and
        // dropped, and show then returns with no dialog shown.
        try {
            // Add the dialog only if no instance with this tag is already showing
            Fragment prev = manager.findFragmentByTag(tag);
            // Only a BluetoothEnableDialog under the tag can block the add; a fragment of another
            // class, or no fragment, goes to the else branch and this one is added.
            if (prev instanceof BluetoothEnableDialog) {
                // Re-adds when the earlier instance is detached or hidden; e.g. if prev is added
                // and visible, this gives false || false, nothing happens, and this instance is
                // never shown.
                if (!prev.isAdded() || !prev.isVisible()) {
                    FragmentTransaction ft = manager.beginTransaction();
                    ft.add(this, tag);
                    // commitAllowingStateLoss lets the add go through even after the host saved
                    // its state; executePendingTransactions then runs it synchronously, so the
                    // dialog is attached before show returns.
                    ft.commitAllowingStateLoss();
                    manager.executePendingTransactions();
                }
            } else {
                FragmentTransaction ft = manager.beginTransaction();
                ft.add(this, tag);
                ft.commitAllowingStateLoss();
                manager.executePendingTransactions();
            }
        } catch (IllegalStateException ignored) {
        }
    }
}
