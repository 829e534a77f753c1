/*
 * Binds dialog_seat_close_animation_alert and keeps only the LinearLayout root and the close
 * button. The one-argument inflate also requires a GifImageView at gif_unlock and a title at
 * tv_unlock_title, checking them after the button but keeping neither. bind, used by the
 * three-argument inflate, checks only btn_seat_close. Any failed lookup throws
 * NullPointerException with the name of the missing ID.
 */
package app.talvelor.bike.databinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Only the root and the close button are kept; the animation and title views have no fields.
 */
public final class DialogSeatCloseAnimationAlertBinding implements ViewBinding {
    public final AppCompatButton closeButton;
    public final LinearLayout rootLayout;

    public DialogSeatCloseAnimationAlertBinding(LinearLayout rootView, AppCompatButton closeButton) {
        this.rootLayout = rootView;
        this.closeButton = closeButton;
    }

    @Override
    public final LinearLayout getRoot() {
        // Returns the rootView passed to the constructor.
        return this.rootLayout;
    }

    public static DialogSeatCloseAnimationAlertBinding inflate(LayoutInflater layoutInflater) {
        // Inflates detached and performs its own three checks without calling bind.
        View inflate = layoutInflater.inflate(R.layout.dialog_seat_close_animation_alert, null, false);
        int id = R.id.btn_seat_close;
        // The button is checked first, with id already set to it, so a missing button is reported
        // before anything else.
        AppCompatButton closeButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.btn_seat_close);
        if (closeButton != null) {
            id = R.id.gif_unlock;
            if (((GifImageView) ViewBindings.findChildViewById(inflate, R.id.gif_unlock)) != null) {
                // The cast happens before the title check, so a root that is not a LinearLayout
                // throws ClassCastException even if the title is present.
                LinearLayout rootView = (LinearLayout) inflate;
                // The title lookup does not set id beforehand; on failure, id is set to
                // tv_unlock_title after the check.
                if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tv_unlock_title)) != null) {
                    return new DialogSeatCloseAnimationAlertBinding(rootView, closeButton);
                }
                id = R.id.tv_unlock_title;
            }
        }
        // Thrown when any required view is missing, with the ID held in id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogSeatCloseAnimationAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent for layout params only; attaching is done manually below.
        View root = inflater.inflate(R.layout.dialog_seat_close_animation_alert, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind ignores gif_unlock and tv_unlock_title, so this overload accepts layouts without
        // them.
        return bind(root);
    }

    @NonNull
    public static DialogSeatCloseAnimationAlertBinding bind(@NonNull View rootView) {
        // The only required child on this path.
        AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, R.id.btn_seat_close);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_seat_close));
        }
        // The cast to LinearLayout follows the button check, so a wrong root type throws
        // ClassCastException only after the button is found.
        return new DialogSeatCloseAnimationAlertBinding((LinearLayout) rootView, closeButton);
    }
}
