/*
 * Holds typed references to the views of the move_image_issue layout: a LinearLayout root, one
 * ChipGroup, ten Chips and nine ImageViews. inflate builds the tree from
 * R.layout.move_image_issue_layout, optionally attaches it to a parent, and passes the root to
 * bind. bind finds each required view by id and builds the instance only when every one is
 * present. If a view is missing, it throws a NullPointerException carrying that view's resource
 * name, so nothing half-bound ever reaches a caller. After binding, the fields never change, and
 * getRoot returns the root for the caller to place on screen.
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

public final class MoveImageIssueLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ChipGroup chipGroupIssue;

  public final Chip chp1;

  public final Chip chp2;

  public final Chip chp3FrontWheel;

  public final Chip chp3RearWheel;

  public final Chip chp4;

  public final Chip chp5;

  public final Chip chp6;

  public final Chip chp7;

  public final Chip chp8;

  public final Chip chp9;

  public final ImageView ivBasket;

  public final ImageView ivBrake;

  public final ImageView ivChain;

  public final ImageView ivFrontWheelMo;

  public final ImageView ivLock;

  public final ImageView ivPedal;

  public final ImageView ivRearWheelMo;

  public final ImageView ivSeat;

  public final ImageView ivTyre;

  /**
   * Copies each argument into its matching field without checking it; only bind, by finding every
   * view first, guarantees the fields are non-null.
   */
  public MoveImageIssueLayoutBinding(LinearLayout rootView,
      ChipGroup chipGroupIssue, Chip chp1, Chip chp2,
      Chip chp3FrontWheel, Chip chp3RearWheel, Chip chp4,
      Chip chp5, Chip chp6, Chip chp7, Chip chp8,
      Chip chp9, ImageView ivBasket, ImageView ivBrake,
      ImageView ivChain, ImageView ivFrontWheelMo, ImageView ivLock,
      ImageView ivPedal, ImageView ivRearWheelMo, ImageView ivSeat,
      ImageView ivTyre) {
    this.rootView = rootView;
    this.chipGroupIssue = chipGroupIssue;
    this.chp1 = chp1;
    this.chp2 = chp2;
    this.chp3FrontWheel = chp3FrontWheel;
    this.chp3RearWheel = chp3RearWheel;
    this.chp4 = chp4;
    this.chp5 = chp5;
    this.chp6 = chp6;
    this.chp7 = chp7;
    this.chp8 = chp8;
    this.chp9 = chp9;
    this.ivBasket = ivBasket;
    this.ivBrake = ivBrake;
    this.ivChain = ivChain;
    this.ivFrontWheelMo = ivFrontWheelMo;
    this.ivLock = ivLock;
    this.ivPedal = ivPedal;
    this.ivRearWheelMo = ivRearWheelMo;
    this.ivSeat = ivSeat;
    this.ivTyre = ivTyre;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Runs twenty lookups below rootView in the order the fields are declared, each using the shared
   * id variable. A null result breaks out of the labeled block, so the statements after it see the
   * id of the view that failed. The lookups stop at that point, so only the first missing view is
   * reported.
   */
  public static MoveImageIssueLayoutBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.chip_group_issue;
      ChipGroup chipGroupIssue = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (chipGroupIssue == null) {
        break missingId;
      }

      id = R.id.chp1;
      Chip chp1 = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chp1 == null) {
        break missingId;
      }

      id = R.id.chp2;
      Chip chp2 = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chp2 == null) {
        break missingId;
      }

      // Two chips carry the 3 prefix, one for each wheel, and both are required: a layout that
      // declares only one of these ids fails here or at the next lookup. For example, if
      // chp3_rear_wheel is absent, chp3_front_wheel is found, id becomes R.id.chp3_rear_wheel, and
      // the exception names that entry.
      id = R.id.chp3_front_wheel;
      Chip chp3FrontWheel = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chp3FrontWheel == null) {
        break missingId;
      }

      id = R.id.chp3_rear_wheel;
      Chip chp3RearWheel = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chp3RearWheel == null) {
        break missingId;
      }

      id = R.id.chp4;
      Chip chp4 = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chp4 == null) {
        break missingId;
      }

      id = R.id.chp5;
      Chip chp5 = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chp5 == null) {
        break missingId;
      }

      id = R.id.chp6;
      Chip chp6 = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chp6 == null) {
        break missingId;
      }

      id = R.id.chp7;
      Chip chp7 = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chp7 == null) {
        break missingId;
      }

      id = R.id.chp8;
      Chip chp8 = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chp8 == null) {
        break missingId;
      }

      id = R.id.chp9;
      Chip chp9 = (Chip) ViewBindings.findChildViewById(rootView, id);
      if (chp9 == null) {
        break missingId;
      }

      id = R.id.iv_basket;
      ImageView ivBasket = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBasket == null) {
        break missingId;
      }

      id = R.id.iv_brake;
      ImageView ivBrake = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBrake == null) {
        break missingId;
      }

      id = R.id.iv_chain;
      ImageView ivChain = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.iv_front_wheel_mo;
      ImageView ivFrontWheelMo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFrontWheelMo == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_pedal;
      ImageView ivPedal = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPedal == null) {
        break missingId;
      }

      id = R.id.iv_rear_wheel_mo;
      ImageView ivRearWheelMo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRearWheelMo == null) {
        break missingId;
      }

      id = R.id.iv_seat;
      ImageView ivSeat = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSeat == null) {
        break missingId;
      }

      id = R.id.iv_tyre;
      ImageView ivTyre = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTyre == null) {
        break missingId;
      }

      // Reached only when all twenty views were found. rootView is cast to LinearLayout here,
      // which throws ClassCastException if the layout's root has another type.
      return new MoveImageIssueLayoutBinding((LinearLayout) rootView, chipGroupIssue, chp1, chp2,
          chp3FrontWheel, chp3RearWheel, chp4, chp5, chp6, chp7, chp8, chp9, ivBasket, ivBrake,
          ivChain, ivFrontWheelMo, ivLock, ivPedal, ivRearWheelMo, ivSeat, ivTyre);
    }
    // Turns the failing id into its package:type/entry name, so the message shows the layout entry
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @NonNull
    public static MoveImageIssueLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not applied as LayoutParams, and the
        // root is left detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoveImageIssueLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false makes inflate build LayoutParams for that
        // parent but return the root itself, and the attach is then done explicitly. Callers that
        // pass true must also pass a non-null parent.
        View root = inflater.inflate(R.layout.move_image_issue_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding follows the attach, so if a required view is missing, the root is already in the
        // parent when the exception is thrown.
        return bind(root);
    }
}
