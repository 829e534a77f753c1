/*
 * Holds typed references to the views of the miracle_image_issue layout: a LinearLayout root, one
 * ChipGroup, eight Chips and seven ImageViews. inflate builds the view tree from
 * R.layout.miracle_image_issue_layout, adds it to a parent if asked, and hands the root to bind.
 * bind looks up each required view by id and throws a NullPointerException naming the first id it
 * cannot find. bind calls the constructor only after every lookup succeeds, so an instance it
 * returns has every field non-null, and getRoot hands back the root for the caller to show.
 */
package app.talvelor.bike.databinding;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.talvelor.bike.R;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class MiracleImageIssueLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ChipGroup chipGroupIssue2;

  public final Chip chp1Mi;

  public final Chip chp2Mi;

  public final Chip chp3Mi;

  public final Chip chp4Mi;

  public final Chip chp5Mi;

  public final Chip chp6Mi;

  public final Chip chp7Mi;

  public final Chip chp8Mi;

  public final ImageView ivBreakMi;

  public final ImageView ivFootboardMi;

  public final ImageView ivHeadlightMi;

  public final ImageView ivMotorMi;

  public final ImageView ivSeatMi;

  public final ImageView ivThrottleMi;

  public final ImageView ivTyreMi;

  /**
   * Stores the given views as they are, with no checks of its own; bind is the path that makes
   * sure none of them is null.
   */
  public MiracleImageIssueLayoutBinding(LinearLayout rootView,
      ChipGroup chipGroupIssue2, Chip chp1Mi, Chip chp2Mi,
      Chip chp3Mi, Chip chp4Mi, Chip chp5Mi, Chip chp6Mi,
      Chip chp7Mi, Chip chp8Mi, ImageView ivBreakMi,
      ImageView ivFootboardMi, ImageView ivHeadlightMi,
      ImageView ivMotorMi, ImageView ivSeatMi, ImageView ivThrottleMi,
      ImageView ivTyreMi) {
    this.rootView = rootView;
    this.chipGroupIssue2 = chipGroupIssue2;
    this.chp1Mi = chp1Mi;
    this.chp2Mi = chp2Mi;
    this.chp3Mi = chp3Mi;
    this.chp4Mi = chp4Mi;
    this.chp5Mi = chp5Mi;
    this.chp6Mi = chp6Mi;
    this.chp7Mi = chp7Mi;
    this.chp8Mi = chp8Mi;
    this.ivBreakMi = ivBreakMi;
    this.ivFootboardMi = ivFootboardMi;
    this.ivHeadlightMi = ivHeadlightMi;
    this.ivMotorMi = ivMotorMi;
    this.ivSeatMi = ivSeatMi;
    this.ivThrottleMi = ivThrottleMi;
    this.ivTyreMi = ivTyreMi;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the sixteen child views below rootView by id, in a fixed order. The first one that is
   * absent breaks out of the labeled block with id still set to its id, and the code after the
   * block turns that id into a name for the message. For example, if chp3_mi is missing, the
   * lookups for chip_group_issue2, chp1_mi and chp2_mi succeed, id becomes R.id.chp3_mi, and that
   * entry is reported even if later views are missing too.
   */
  public static MiracleImageIssueLayoutBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.chip_group_issue2;
      ChipGroup chipGroupIssue2 = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (chipGroupIssue2 == null) {
        break missingId;
      }

      id = R.id.chp1_mi;
      Chip chp1Mi = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chp1Mi == null) {
        break missingId;
      }

      id = R.id.chp2_mi;
      Chip chp2Mi = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chp2Mi == null) {
        break missingId;
      }

      id = R.id.chp3_mi;
      Chip chp3Mi = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chp3Mi == null) {
        break missingId;
      }

      id = R.id.chp4_mi;
      Chip chp4Mi = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chp4Mi == null) {
        break missingId;
      }

      id = R.id.chp5_mi;
      Chip chp5Mi = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chp5Mi == null) {
        break missingId;
      }

      id = R.id.chp6_mi;
      Chip chp6Mi = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chp6Mi == null) {
        break missingId;
      }

      id = R.id.chp7_mi;
      Chip chp7Mi = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chp7Mi == null) {
        break missingId;
      }

      id = R.id.chp8_mi;
      Chip chp8Mi = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chp8Mi == null) {
        break missingId;
      }

      id = R.id.iv_break_mi;
      ImageView ivBreakMi = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBreakMi == null) {
        break missingId;
      }

      id = R.id.iv_footboard_mi;
      ImageView ivFootboardMi = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFootboardMi == null) {
        break missingId;
      }

      id = R.id.iv_headlight_mi;
      ImageView ivHeadlightMi = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHeadlightMi == null) {
        break missingId;
      }

      id = R.id.iv_motor_mi;
      ImageView ivMotorMi = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMotorMi == null) {
        break missingId;
      }

      id = R.id.iv_seat_mi;
      ImageView ivSeatMi = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSeatMi == null) {
        break missingId;
      }

      id = R.id.iv_throttle_mi;
      ImageView ivThrottleMi = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThrottleMi == null) {
        break missingId;
      }

      id = R.id.iv_tyre_mi;
      ImageView ivTyreMi = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTyreMi == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view. The cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new MiracleImageIssueLayoutBinding((LinearLayout) rootView, chipGroupIssue2, chp1Mi,
          chp2Mi, chp3Mi, chp4Mi, chp5Mi, chp6Mi, chp7Mi, chp8Mi, ivBreakMi, ivFootboardMi,
          ivHeadlightMi, ivMotorMi, ivSeatMi, ivThrottleMi, ivTyreMi);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the layout
    // entry and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partly filled object: it either finds every view or ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @NonNull
    public static MiracleImageIssueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent means the root's layout attributes are not turned into
        // LayoutParams for any container, and the caller must add getRoot() to a view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MiracleImageIssueLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so that the root's layout_ attributes yield matching
        // LayoutParams. attachToRoot stays false so that inflate returns the root itself and not
        // the parent, and the attach is done by hand below. The parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.miracle_image_issue_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing view throws only after the root has already
        // been added to the parent.
        return bind(root);
    }
}
