/*
 * Turns the dialog_unlock_progress layout into one object holding three image views and a
 * DottedProgressBar under a RelativeLayout root. Each inflate form inflates the layout without
 * letting the inflater attach it. The three-argument form then adds the view to the parent by hand
 * if asked and passes the tree to bind. The two-argument form looks up the children itself and
 * checks two more ids that bind never reads. Every lookup path stops at the first absent id and
 * throws a NullPointerException naming that resource, so any binding returned by inflate or bind
 * holds non-null views.
 */
package app.talvelor.bike.databinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;
import app.talvelor.bike.customView.DottedProgressBar;

public final class DialogUnlockProgressBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final AppCompatImageView noParkingBasementImage;

  public final AppCompatImageView noParkingPrivateImage;

  public final AppCompatImageView parkAtZoneImage;

  public final DottedProgressBar unlockProgressBar;

    /** The same view as {@link #rootView}, under the name its callers use. */
    public final RelativeLayout rootLayout;

  /**
   * Stores the given views as they are, with no null checks of its own. The public constructor can
   * be called with nulls, so the non-null guarantee holds only for objects built by inflate or
   * bind.
   */
  public DialogUnlockProgressBinding(RelativeLayout rootView,
      AppCompatImageView noParkingBasementImage,
      AppCompatImageView noParkingPrivateImage,
      AppCompatImageView parkAtZoneImage, DottedProgressBar unlockProgressBar) {
    this.rootView = rootView;
    this.noParkingBasementImage = noParkingBasementImage;
    this.noParkingPrivateImage = noParkingPrivateImage;
    this.parkAtZoneImage = parkAtZoneImage;
    this.unlockProgressBar = unlockProgressBar;
        this.rootLayout = this.rootView;
  }

  @Override
  public final RelativeLayout getRoot() {
    return rootView;
  }

  // Inflates the layout without attaching it to the parent.
  public static DialogUnlockProgressBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // parent is passed only so the inflater can turn the root's layout attributes into
    // LayoutParams. Passing false keeps the view out of parent, and this form never adds it later,
    // so the caller must attach it.
    View rootView = inflater.inflate(R.layout.dialog_unlock_progress, parent, false);
    int id;
    // The labelled block lets every failed lookup break out to one shared throw. id always holds
    // the id tried last, so the message names the first missing view. Example: if
    // iv_park_at_zone_dg is absent, id is set to it, that check breaks, and the exception message
    // ends with that resource name.
    missingId: {
      id = R.id.iv_no_parking_in_basement_dg;
      AppCompatImageView noParkingBasementImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (noParkingBasementImage == null) {
        break missingId;
      }

      id = R.id.iv_no_parking_in_private_dg;
      AppCompatImageView noParkingPrivateImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (noParkingPrivateImage == null) {
        break missingId;
      }

      id = R.id.iv_park_at_zone_dg;
      AppCompatImageView parkAtZoneImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (parkAtZoneImage == null) {
        break missingId;
      }

      id = R.id.pb_unlock_vehicle;
      DottedProgressBar unlockProgressBar = (DottedProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (unlockProgressBar == null) {
        break missingId;
      }

      // tv_unlock_vehicle and view_illustration must be present for this form to return, although
      // neither one is stored. bind does not look for either of them, so the two entry points
      // accept different layouts.
      id = R.id.tv_unlock_vehicle;
      AppCompatTextView tvUnlockVehicle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockVehicle == null) {
        break missingId;
      }

      id = R.id.view_illustration;
      LinearLayout viewIllustration = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewIllustration == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after every
      // presence check has passed.
      return new DialogUnlockProgressBinding((RelativeLayout) rootView, noParkingBasementImage,
          noParkingPrivateImage, parkAtZoneImage, unlockProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @NonNull
    public static DialogUnlockProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so nothing is attached and the root gets no LayoutParams from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUnlockProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false and attaching is done below with addView, so the view is added
        // to parent exactly once. parent must be non-null whenever attachToParent is true, because
        // addView is called on it.
        View root = inflater.inflate(R.layout.dialog_unlock_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view is already in parent, so a missing child throws while the
        // inflated view stays attached.
        return bind(root);
    }

    @NonNull
    public static DialogUnlockProgressBinding bind(@NonNull View rootView) {
        // The checks run in field order, so when several ids are missing, the first one here is
        // the one reported.
        AppCompatImageView noParkingBasementImage = ViewBindings.findChildViewById(rootView, R.id.iv_no_parking_in_basement_dg);
        if (noParkingBasementImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_no_parking_in_basement_dg));
        }
        AppCompatImageView noParkingPrivateImage = ViewBindings.findChildViewById(rootView, R.id.iv_no_parking_in_private_dg);
        if (noParkingPrivateImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_no_parking_in_private_dg));
        }
        AppCompatImageView parkAtZoneImage = ViewBindings.findChildViewById(rootView, R.id.iv_park_at_zone_dg);
        if (parkAtZoneImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_park_at_zone_dg));
        }
        DottedProgressBar unlockProgressBar = ViewBindings.findChildViewById(rootView, R.id.pb_unlock_vehicle);
        if (unlockProgressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pb_unlock_vehicle));
        }
        return new DialogUnlockProgressBinding((RelativeLayout) rootView, noParkingBasementImage, noParkingPrivateImage, parkAtZoneImage, unlockProgressBar);
    }
}
