/*
 * Binds the dialog_yulu_coins_bottom_sheet layout, whose LinearLayout root holds a submit button
 * and a title text, into one object of public final fields. The one-argument inflate uses no
 * parent and checks its children inside a labelled block. The three-argument inflate attaches the
 * view if asked and delegates to bind. On either path an absent required child throws a
 * NullPointerException carrying that view's resource name.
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

public final class DialogYuluCoinsBottomSheetBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatButton submitButton;

  public final AppCompatTextView titleText;

    /** The same view as {@link #rootView}, under the name its callers use. */
    public final LinearLayout rootLayout;

  /**
   * Takes views that have already been found and checks none of them; rootLayout is simply
   * rootView again.
   */
  public DialogYuluCoinsBottomSheetBinding(LinearLayout rootView,
      AppCompatButton submitButton, AppCompatTextView titleText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.titleText = titleText;
        this.rootLayout = this.rootView;
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }

  public static DialogYuluCoinsBottomSheetBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no container LayoutParams and is never attached, which
    // suits a view handed to a dialog afterwards.
    View rootView = inflater.inflate(R.layout.dialog_yulu_coins_bottom_sheet, null, false);
    int id;
    missingId: {
      id = R.id.btn_yulu_coins_submit;
      AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // iv_yulu_coins must exist for this form to return, yet it is not stored and bind never
      // checks it.
      id = R.id.iv_yulu_coins;
      AppCompatImageView ivYuluCoins = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivYuluCoins == null) {
        break missingId;
      }

      // The cast runs before the title lookup. A root that is not a LinearLayout therefore throws
      // ClassCastException even when tv_yulu_coins_title is also missing.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.tv_yulu_coins_title;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogYuluCoinsBottomSheetBinding(rootView2, submitButton, titleText);
    }
    // Reached only through a break, when id holds the id whose lookup returned null. Example: if
    // btn_yulu_coins_submit is absent, the first check breaks and the message names that button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @NonNull
    public static DialogYuluCoinsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false so that addView below is the only attach. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_yulu_coins_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogYuluCoinsBottomSheetBinding bind(@NonNull View rootView) {
        // Only the button and the title are required on this path, checked in that order.
        AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, R.id.btn_yulu_coins_submit);
        if (submitButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_yulu_coins_submit));
        }
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_yulu_coins_title);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_yulu_coins_title));
        }
        return new DialogYuluCoinsBottomSheetBinding((LinearLayout) rootView, submitButton, titleText);
    }
}
