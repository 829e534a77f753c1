// The binding of res/layout/guiding_dialog_to_end_quick_ride.xml, in view binding's form, with the constructor that its
// callers use.
package app.talvelor.bike.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.talvelor.bike.R;

/**
 * Holds the root and seven child views of one inflated tree, all final and set once. The three
 * button views are the ones callers pass to the public constructor; the other four are always
 * found by id.
 */
public final class GuidingDialogToEndQuickRideBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnClose;
  @NonNull
  public final android.widget.TextView btnFirst;
  @NonNull
  public final android.widget.TextView btnSecond;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clButtons;
  /**
   * A LottieAnimationView from the Lottie library, found by id like any other view. bind fails if
   * the view with that id is not this type.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottiView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSubtitle;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  /**
   * Assigns each reference unchanged, with no lookup and no null check.
   */
  private GuidingDialogToEndQuickRideBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.AppCompatImageView btnClose, @NonNull android.widget.TextView btnFirst, @NonNull android.widget.TextView btnSecond, @NonNull androidx.constraintlayout.widget.ConstraintLayout clButtons, @NonNull com.airbnb.lottie.LottieAnimationView lottiView, @NonNull androidx.appcompat.widget.AppCompatTextView tvSubtitle, @NonNull androidx.appcompat.widget.AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.clButtons = clButtons;
    this.lottiView = lottiView;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * The constructor its callers use (positional, in their order); the views they don't pass are
   * looked up in the root.
   */
  public GuidingDialogToEndQuickRideBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.AppCompatImageView btnClose, @NonNull android.widget.TextView btnFirst, @NonNull android.widget.TextView btnSecond) {
    // Takes btnClose, btnFirst and btnSecond from the caller. It looks up clButtons, lottiView,
    // tvSubtitle and tvTitle with findViewById on rootView, so those four always come from that
    // tree. An id missing from the tree gives null for its field.
    this(rootView,
        btnClose,
        btnFirst,
        btnSecond,
        rootView.findViewById(R.id.clButtons),
        rootView.findViewById(R.id.lottiView),
        rootView.findViewById(R.id.tvSubtitle),
        rootView.findViewById(R.id.tvTitle));
  }

  /**
   * Returns the ConstraintLayout root held by this binding.
   */
  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static GuidingDialogToEndQuickRideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The root is inflated unattached, added by
   * hand, then bound.
   */
  @NonNull
  public static GuidingDialogToEndQuickRideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guiding_dialog_to_end_quick_ride, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs seven lookups in declaration order, from btnClose through tvTitle, and throws
   * NullPointerException naming the first missing id. For example, if clButtons is absent, the
   * three button lookups pass and the fourth fails.
   */
  @NonNull
  public static GuidingDialogToEndQuickRideBinding bind(@NonNull View view_) {
    androidx.appcompat.widget.AppCompatImageView btnClose = ViewBindings.findChildViewById(view_, R.id.btnClose);
    if (btnClose == null) {
      throw new NullPointerException("Missing required view with ID: " + view_.getResources().getResourceName(R.id.btnClose));
    }
    android.widget.TextView btnFirst = ViewBindings.findChildViewById(view_, R.id.btnFirst);
    if (btnFirst == null) {
      throw new NullPointerException("Missing required view with ID: " + view_.getResources().getResourceName(R.id.btnFirst));
    }
    android.widget.TextView btnSecond = ViewBindings.findChildViewById(view_, R.id.btnSecond);
    if (btnSecond == null) {
      throw new NullPointerException("Missing required view with ID: " + view_.getResources().getResourceName(R.id.btnSecond));
    }
    androidx.constraintlayout.widget.ConstraintLayout clButtons = ViewBindings.findChildViewById(view_, R.id.clButtons);
    if (clButtons == null) {
      throw new NullPointerException("Missing required view with ID: " + view_.getResources().getResourceName(R.id.clButtons));
    }
    com.airbnb.lottie.LottieAnimationView lottiView = ViewBindings.findChildViewById(view_, R.id.lottiView);
    if (lottiView == null) {
      throw new NullPointerException("Missing required view with ID: " + view_.getResources().getResourceName(R.id.lottiView));
    }
    androidx.appcompat.widget.AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(view_, R.id.tvSubtitle);
    if (tvSubtitle == null) {
      throw new NullPointerException("Missing required view with ID: " + view_.getResources().getResourceName(R.id.tvSubtitle));
    }
    androidx.appcompat.widget.AppCompatTextView tvTitle = ViewBindings.findChildViewById(view_, R.id.tvTitle);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + view_.getResources().getResourceName(R.id.tvTitle));
    }
    // The cast to ConstraintLayout happens only after all seven views were found, so a wrong root
    // type surfaces here as ClassCastException.
    return new GuidingDialogToEndQuickRideBinding((androidx.constraintlayout.widget.ConstraintLayout) view_, btnClose, btnFirst, btnSecond, clButtons, lottiView, tvSubtitle, tvTitle);
  }
}
