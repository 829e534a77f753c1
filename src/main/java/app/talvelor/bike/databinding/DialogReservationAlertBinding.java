/*
 * Binds dialog_reservation_alert: cancel and confirm buttons plus a title and a sub-title text,
 * under a ConstraintLayout root. The one-argument inflate also requires the
 * ll_black_red_button_parent layout and checks it between the buttons and the texts without
 * keeping it. bind, used by the three-argument inflate, checks only the four kept views. Each path
 * throws NullPointerException naming the first child it fails to find.
 */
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
 * All five fields are final and set once; the button-parent layout checked during inflation is not
 * stored.
 */
public final class DialogReservationAlertBinding implements ViewBinding {
    public final AppCompatButton cancelButton;
    public final AppCompatButton confirmButton;
    public final ConstraintLayout rootLayout;
    public final TextView subTitleText;
    public final TextView titleText;

    /**
     * subTitleText comes before titleText in the parameter list; both are TextView, so passing
     * them in the wrong order would compile but swap the title and sub-title.
     */
    public DialogReservationAlertBinding(ConstraintLayout rootView, AppCompatButton cancelButton, AppCompatButton confirmButton, TextView subTitleText, TextView titleText) {
        this.rootLayout = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.subTitleText = subTitleText;
        this.titleText = titleText;
    }

    @Override
    public final ConstraintLayout getRoot() {
        // Returns the ConstraintLayout passed in as rootView.
        return this.rootLayout;
    }

    public static DialogReservationAlertBinding inflate(LayoutInflater layoutInflater) {
        View rootView = layoutInflater.inflate(R.layout.dialog_reservation_alert, null, false);
        // bt_confirm and ll_black_red_button_parent are stored in id only on their failure
        // branches, while tv_sub_title and tv_title are stored before their lookups.
        int id = R.id.bt_cancel;
        AppCompatButton cancelButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.bt_cancel);
        if (cancelButton != null) {
            AppCompatButton confirmButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.bt_confirm);
            if (confirmButton != null) {
                // ll_black_red_button_parent is checked only for presence; its else branch sets id
                // so the error names it.
                if (((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_black_red_button_parent)) != null) {
                    id = R.id.tv_sub_title;
                    TextView subTitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_sub_title);
                    if (subTitleText != null) {
                        id = R.id.tv_title;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                        if (titleText != null) {
                            // Reached only when all five lookups, including the unused layout,
                            // found their views.
                            return new DialogReservationAlertBinding((ConstraintLayout) rootView, cancelButton, confirmButton, subTitleText, titleText);
                        }
                    }
                } else {
                    id = R.id.ll_black_red_button_parent;
                }
            } else {
                id = R.id.bt_confirm;
            }
        }
        // Thrown for the first required view that was missing, named by the ID held in id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogReservationAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses parent for layout params only; the inflater does not attach, and attaching is done
        // below when requested.
        View root = inflater.inflate(R.layout.dialog_reservation_alert, parent, false);
        // parent must be non-null when attachToParent is true, or addView fails.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind skips ll_black_red_button_parent, so this overload accepts layouts that the
        // one-argument inflate rejects.
        return bind(root);
    }

    @NonNull
    public static DialogReservationAlertBinding bind(@NonNull View rootView) {
        // Checks cancel, confirm, sub-title and title in that order and throws at the first
        // missing one.
        AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, R.id.bt_cancel);
        if (cancelButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bt_cancel));
        }
        AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, R.id.bt_confirm);
        if (confirmButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bt_confirm));
        }
        TextView subTitleText = ViewBindings.findChildViewById(rootView, R.id.tv_sub_title);
        if (subTitleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_sub_title));
        }
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
        }
        // The root is cast to ConstraintLayout only after all four children are found.
        return new DialogReservationAlertBinding((ConstraintLayout) rootView, cancelButton, confirmButton, subTitleText, titleText);
    }
}
