/*
 * Binds fragment_seat_close_alert_bottom_sheet, a ConstraintLayout root holding one
 * AppCompatTextView found by the id message_text and stored as messageText. Both inflate forms end
 * in bind, which throws a NullPointerException naming message_text when it is missing.
 */
package app.talvelor.bike.databinding;

import app.talvelor.bike.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentSeatCloseAlertBottomSheetBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView messageText;

    /** The same view as {@link #messageText}, under the name its callers use. */
    public final AppCompatTextView tvContinueBtn;

  /**
   * Takes the text view first and the root second, and bind passes them in that order. Both
   * parameters are references of different types, so swapping them does not compile.
   */
  public FragmentSeatCloseAlertBottomSheetBinding(AppCompatTextView messageText,
      ConstraintLayout rootView) {
    this.rootView = rootView;
    this.messageText = messageText;
        this.tvContinueBtn = this.messageText;
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }

    @NonNull
    public static FragmentSeatCloseAlertBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSeatCloseAlertBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. parent must be non-null when attachToParent is true, since
        // addView is called on it.
        View root = inflater.inflate(R.layout.fragment_seat_close_alert_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSeatCloseAlertBottomSheetBinding bind(@NonNull View rootView) {
        AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, R.id.message_text);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.message_text));
        }
        // The root must be a ConstraintLayout, or this cast throws ClassCastException after the
        // lookup succeeds.
        return new FragmentSeatCloseAlertBottomSheetBinding(messageText, (ConstraintLayout) rootView);
    }
}
