// The binding of res/layout/item_profile_stats_card.xml, in view binding's form, with the constructor that its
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
 * Holds the root, an inner layout, an image and two text views, all final and set once. On the
 * bind path, layout is the root itself.
 */
public final class ItemProfileStatsCardBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;
  /**
   * bind fills this with the root, not with a child found by id. The public constructor takes it
   * from the caller as constraintLayout.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layout;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSubTitle;

  /**
   * Assigns each reference unchanged, with no lookup and no null check.
   */
  private ItemProfileStatsCardBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout layout, @NonNull androidx.appcompat.widget.AppCompatImageView imageView, @NonNull androidx.appcompat.widget.AppCompatTextView tvTitle, @NonNull androidx.appcompat.widget.AppCompatTextView tvSubTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.imageView = imageView;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
  }

  /**
   * The constructor its callers use (positional, in their order); the views they don't pass are
   * looked up in the root.
   */
  public ItemProfileStatsCardBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.AppCompatImageView imageView, @NonNull androidx.constraintlayout.widget.ConstraintLayout constraintLayout, @NonNull androidx.appcompat.widget.AppCompatTextView tvSubTitle, @NonNull androidx.appcompat.widget.AppCompatTextView tvTitle) {
    // Only reorders arguments and does no lookup. For example, a call with (root, img, cl, sub,
    // title) stores layout = cl, imageView = img, tvTitle = title, tvSubTitle = sub.
    this(rootView,
        constraintLayout,
        imageView,
        tvTitle,
        tvSubTitle);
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
  public static ItemProfileStatsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The root is inflated unattached, added by
   * hand, then bound.
   */
  @NonNull
  public static ItemProfileStatsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile_stats_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up imageView, tvTitle and tvSubTitle in that order and throws NullPointerException
   * naming the first missing id. The layout field needs no lookup because it is the root.
   */
  @NonNull
  public static ItemProfileStatsCardBinding bind(@NonNull View rootView) {
    androidx.appcompat.widget.AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
    if (imageView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.imageView));
    }
    androidx.appcompat.widget.AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvTitle));
    }
    androidx.appcompat.widget.AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, R.id.tvSubTitle);
    if (tvSubTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvSubTitle));
    }
    // The same view is cast twice to ConstraintLayout, once for rootView and once for layout.
    return new ItemProfileStatsCardBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (androidx.constraintlayout.widget.ConstraintLayout) rootView, imageView, tvTitle, tvSubTitle);
  }
}
