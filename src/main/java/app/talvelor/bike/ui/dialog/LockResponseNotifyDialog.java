/*
 * Shows a full-screen dialog fragment whose layout holds a GIF view and an okay control that
 * closes it. onCreateDialog sizes the window and requests its feature before any content is set,
 * and onCreateView inflates the layout and binds the GIF view and the click handler.
 */
package app.talvelor.bike.ui.dialog;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentDialog;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseDialog;
import app.talvelor.bike.customView.tooltip.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.droidsonroids.gif.GifImageView;

public class LockResponseNotifyDialog extends BaseDialog {
    public ComponentDialog dialog;

    @BindView(R.id.ivLockBikeManually)
    GifImageView ivLockBikeManually;

    public View rootView;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast requires BaseDialog's dialog to be a ComponentDialog, otherwise it throws
        // ClassCastException.
        dialog = (ComponentDialog) super.onCreateDialog(savedInstanceState);
        CommonUtils.setWindowBackgroundColor(0, dialog.getWindow());
        dialog.getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);
        dialog.getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        return dialog;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_lock_response_notify, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @OnClick(R.id.tvOkay)
    public void onOkClick() {
        // Dismissing is the only effect; no result is passed back to the caller.
        dismiss();
    }
}
