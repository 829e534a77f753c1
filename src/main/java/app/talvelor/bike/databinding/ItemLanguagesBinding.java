// The binding of res/layout/item_languages.xml, in view binding's form, with the constructor that its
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
 * Holds the root and three child views of one inflated tree, all final and set once in a
 * constructor.
 */
public final class ItemLanguagesBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvLanguageIcon;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvLanguage;
  /**
   * Typed only as View, so bind accepts any view type under the divider id.
   */
  @NonNull
  public final android.view.View divider;

  /**
   * Assigns each reference unchanged, with no lookup and no null check.
   */
  private ItemLanguagesBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.appcompat.widget.AppCompatTextView tvLanguageIcon, @NonNull androidx.appcompat.widget.AppCompatTextView tvLanguage, @NonNull android.view.View divider) {
    this.rootView = rootView;
    this.tvLanguageIcon = tvLanguageIcon;
    this.tvLanguage = tvLanguage;
    this.divider = divider;
  }

  /**
   * The constructor its callers use (positional, in their order); the views they don't pass are
   * looked up in the root.
   */
  public ItemLanguagesBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.view.View divider, @NonNull androidx.appcompat.widget.AppCompatTextView tvLanguage, @NonNull androidx.appcompat.widget.AppCompatTextView tvLanguageIcon) {
    // Only reorders arguments and does no lookup. After the root, callers pass divider,
    // tvLanguage, tvLanguageIcon, and the private constructor wants them reversed. For example, a
    // call with (root, d, l, i) stores tvLanguageIcon = i, tvLanguage = l, divider = d.
    this(rootView,
        tvLanguageIcon,
        tvLanguage,
        divider);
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
  public static ItemLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The root is inflated unattached, added by
   * hand, then bound.
   */
  @NonNull
  public static ItemLanguagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks tv_language_icon, tv_language and divider in that order, throwing NullPointerException
   * naming the first one missing. For example, if only divider is absent, two lookups pass and the
   * third fails.
   */
  @NonNull
  public static ItemLanguagesBinding bind(@NonNull View rootView) {
    androidx.appcompat.widget.AppCompatTextView tvLanguageIcon = ViewBindings.findChildViewById(rootView, R.id.tv_language_icon);
    if (tvLanguageIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_language_icon));
    }
    androidx.appcompat.widget.AppCompatTextView tvLanguage = ViewBindings.findChildViewById(rootView, R.id.tv_language);
    if (tvLanguage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_language));
    }
    android.view.View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
    if (divider == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.divider));
    }
    // The root is cast only after all three views were found.
    return new ItemLanguagesBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, tvLanguageIcon, tvLanguage, divider);
  }
}
