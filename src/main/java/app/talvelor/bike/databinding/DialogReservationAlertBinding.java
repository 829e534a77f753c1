package app.talvelor.bike.databinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;

/**
 * Holds the views of the reservation alert; the button parent layout must exist but is not kept.
 */
public final class DialogReservationAlertBinding implements ViewBinding {
    public final AppCompatButton cancelButton;
    public final AppCompatButton confirmButton;
    public final ConstraintLayout rootLayout;
    public final TextView subTitleText;
    public final TextView titleText;

    public DialogReservationAlertBinding(ConstraintLayout rootView, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, TextView textView, TextView textView2) {
        this.rootLayout = rootView;
        this.cancelButton = appCompatButton;
        this.confirmButton = appCompatButton2;
        this.subTitleText = textView;
        this.titleText = textView2;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public static DialogReservationAlertBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.dialog_reservation_alert, null, false);
        int i = R.id.bt_cancel;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.bt_cancel);
        if (appCompatButton != null) {
            AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.bt_confirm);
            if (appCompatButton2 != null) {
                // ll_black_red_button_parent is checked only for presence; its else branch sets i
                // so the error names it.
                if (((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.ll_black_red_button_parent)) != null) {
                    i = R.id.tv_sub_title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_sub_title);
                    if (textView != null) {
                        i = R.id.tv_title;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title);
                        if (textView2 != null) {
                            // The sub-title is passed before the title, matching the constructor,
                            // which assigns subTitleText first.
                            return new DialogReservationAlertBinding((ConstraintLayout) inflate, appCompatButton, appCompatButton2, textView, textView2);
                        }
                    }
                } else {
                    i = R.id.ll_black_red_button_parent;
                }
            } else {
                i = R.id.bt_confirm;
            }
        }
        // Thrown for the first required view that was missing, named by the ID held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogReservationAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_reservation_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReservationAlertBinding bind(@NonNull View rootView) {
        AppCompatButton appCompatButton = ViewBindings.findChildViewById(rootView, R.id.bt_cancel);
        if (appCompatButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bt_cancel));
        }
        AppCompatButton appCompatButton2 = ViewBindings.findChildViewById(rootView, R.id.bt_confirm);
        if (appCompatButton2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bt_confirm));
        }
        TextView textView = ViewBindings.findChildViewById(rootView, R.id.tv_sub_title);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_sub_title));
        }
        TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (textView2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
        }
        return new DialogReservationAlertBinding((ConstraintLayout) rootView, appCompatButton, appCompatButton2, textView, textView2);
    }
}
