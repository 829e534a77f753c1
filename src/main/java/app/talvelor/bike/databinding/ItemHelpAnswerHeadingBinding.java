/*
 * Binds the item_help_answer_heading layout, a LinearLayout root with one TextView, to typed
 * fields. Inflation hands the root to bind, which resolves heading_text and throws a
 * NullPointerException naming that id when it is absent; otherwise the root and text view are
 * stored.
 */
package app.talvelor.bike.databinding;

import app.talvelor.bike.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemHelpAnswerHeadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView headingText;

  public ItemHelpAnswerHeadingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headingText) {
    this.rootView = rootView;
    this.headingText = headingText;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

    @NonNull
    public static ItemHelpAnswerHeadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHelpAnswerHeadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeps the returned view as the layout's root by passing false; parent only lends layout
        // params.
        View root = inflater.inflate(R.layout.item_help_answer_heading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHelpAnswerHeadingBinding bind(@NonNull View rootView) {
        // A missing heading_text stops binding here, and the message names it through
        // getResourceName.
        TextView headingText = ViewBindings.findChildViewById(rootView, R.id.heading_text);
        if (headingText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.heading_text));
        }
        // Needs a LinearLayout root, or the cast throws ClassCastException.
        return new ItemHelpAnswerHeadingBinding((LinearLayout) rootView, headingText);
    }
}
