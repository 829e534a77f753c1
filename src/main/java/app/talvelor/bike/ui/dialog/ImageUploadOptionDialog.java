/*
 * Offers take-a-picture, choose-photo and cancel choices in a full-screen dialog fragment that
 * also closes on an outside touch. Each choice dismisses the dialog, then notifies the
 * OnImageOptionSelectListener in listener if it has a callback, then passes an event name to
 * trackEvent. Cancel has no listener callback, so callers hear only of the camera and gallery
 * choices.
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
import androidx.appcompat.widget.AppCompatTextView;

import app.talvelor.bike.R;
import app.talvelor.bike.base.BaseDialog;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.interfaces.OnImageOptionSelectListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class ImageUploadOptionDialog extends BaseDialog {

    @BindView(R.id.tvTakeAPicture)
    AppCompatTextView tvTakeAPicture;

    @BindView(R.id.tvChoosePhoto)
    AppCompatTextView tvChoosePhoto;

    @BindView(R.id.tvCancel)
    AppCompatTextView tvCancel;

    /**
     * Called without a null check by the camera and gallery handlers, so it must be assigned
     * before either can be clicked.
     */
    public OnImageOptionSelectListener listener;

    public View rootView;
    public ComponentDialog dialog;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_image_upload_option, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By onActivityCreated the dialog exists, so getDialog is non-null here; the style sets
        // the window's show and hide animations.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.ImageDialogAnimation;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = (ComponentDialog) super.onCreateDialog(savedInstanceState);
        CommonUtils.setWindowBackgroundColor(0, dialog.getWindow());
        dialog.getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);
        dialog.getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }


    @OnClick(R.id.tvTakeAPicture)
    public void onCameraOptionClick() {
        // The dialog is dismissed before the callback, so a listener that opens the camera does so
        // with this dialog already closing; tracking comes last.
        dismiss();
        listener.onCameraSelected();
        trackEvent("PRF-PIC-UPDT_TAKE-PHOTO_CTA-BTN");
    }

    @OnClick(R.id.tvChoosePhoto)
    public void onGalleryOptionClick() {
        dismiss();
        listener.onGallerySelected();
        trackEvent("PRF-PIC-UPDT_CHOOSE-PHOTO_CTA-BTN");
    }

    @OnClick(R.id.tvCancel)
    public void onCancel() {
        dismiss();
        trackEvent("PRF-PIC-UPDT_CANCEL_CTA-BTN");
    }
}
