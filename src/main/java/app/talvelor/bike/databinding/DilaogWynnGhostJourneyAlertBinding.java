/*
 * Binds the dilaog_wynn_ghost_journey_alert layout, a LinearLayout root with an OK button and a
 * title text, into public final fields. The one-argument inflate uses no parent and runs its own
 * lookups inside a labelled block. The three-argument inflate attaches if asked and defers to
 * bind. Either path throws a NullPointerException that names the first required id it cannot find.
 */
package app.talvelor.bike.databinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;

public final class DilaogWynnGhostJourneyAlertBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatButton okButton;

  public final AppCompatTextView titleText;

    /** The same view as {@link #rootView}, under the name its callers use. */
    public final LinearLayout rootLayout;

  /**
   * Copies the given views into fields without checking them; rootLayout ends up as the same
   * object as rootView.
   */
  public DilaogWynnGhostJourneyAlertBinding(LinearLayout rootView,
      AppCompatButton okButton, AppCompatTextView titleText) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.titleText = titleText;
        this.rootLayout = this.rootView;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static DilaogWynnGhostJourneyAlertBinding inflate(LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout attributes get no container
    // LayoutParams.
    View rootView = inflater.inflate(R.layout.dilaog_wynn_ghost_journey_alert, null, false);
    int id;
    missingId: {
      id = R.id.bt_ok_got_it;
      AppCompatButton okButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // ivIcon must be found for this form to succeed, but it is not kept, and bind does not
      // require it.
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException once all three
      // checks have passed.
      return new DilaogWynnGhostJourneyAlertBinding((LinearLayout) rootView, okButton, titleText);
    }
    // id still holds the lookup that failed. Example: if tvTitle is missing after the button and
    // icon were found, the message names tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @NonNull
    public static DilaogWynnGhostJourneyAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is then called on it. The
        // inflater itself never attaches.
        View root = inflater.inflate(R.layout.dilaog_wynn_ghost_journey_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DilaogWynnGhostJourneyAlertBinding bind(@NonNull View rootView) {
        // bt_ok_got_it is checked before tvTitle, so if both are missing, the button's id is the
        // one reported.
        AppCompatButton okButton = ViewBindings.findChildViewById(rootView, R.id.bt_ok_got_it);
        if (okButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bt_ok_got_it));
        }
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvTitle));
        }
        return new DilaogWynnGhostJourneyAlertBinding((LinearLayout) rootView, okButton, titleText);
    }
}
