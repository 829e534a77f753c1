/*
 * Shows a full-screen message dialog. Its header text comes from the message field, read as HTML,
 * and its confirm button closes the dialog and tells customTitleDialogInterface. onCreateDialog
 * keeps the ComponentDialog so confirm can dismiss it. onCreateView binds the header before
 * setting its text, so message must be set before the view is created.
 */
package app.talvelor.bike.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentDialog;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;
import app.talvelor.bike.interfaces.CustomTitleDialogInterface;
import app.talvelor.bike.base.BaseDialog;
import app.talvelor.bike.customView.tooltip.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class CustomTitleDialog extends BaseDialog {

    public View rootView;
    @BindView(R.id.tvHeader)
    public AppCompatTextView tvHeader;
    /**
     * Markup for the header; it must be set before onCreateView, which passes it to Html.fromHtml.
     */
    public String message;
    public ComponentDialog dialog;
    /** The host, told when the confirm button is pressed. */
    public CustomTitleDialogInterface customTitleDialogInterface;

    @OnClick(R.id.btnConfirm)
    public void confirm() {
        // Dismissing first means the callback runs while the dialog is already closing; with no
        // listener set, the button only closes it.
        dialog.dismiss();
        if (customTitleDialogInterface != null) {
            customTitleDialogInterface.onDialogAction();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // The cast assumes the superclass returns a ComponentDialog; any other Dialog type throws
        // ClassCastException.
        dialog = (ComponentDialog) super.onCreateDialog(savedInstanceState);
        CommonUtils.setWindowBackgroundColor(Color.TRANSPARENT, dialog.getWindow());
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        // requestFeature comes before the animation and the content, because a feature request
        // after content is added fails.
        dialog.getWindow().setWindowAnimations(R.style.UserGuideDialogFragmentAnimation);
        return dialog;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.custom_title_dialog, container, false);
        ButterKnife.bind(this, rootView);
        // Html.fromHtml turns tags such as <b> or <br> in message into styled text before it
        // reaches the header.
        tvHeader.setText(Html.fromHtml(message));
        return rootView;
    }
}
