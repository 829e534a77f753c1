/*
 * Binds the item_help_answer_text layout, a LinearLayout root with one TextView, to typed fields.
 * The inflate overloads create the tree and give the root to bind, which resolves answer_text and
 * throws a NullPointerException naming the id when it is missing.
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

public final class ItemHelpAnswerTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView answerText;

  public ItemHelpAnswerTextBinding(@NonNull LinearLayout rootView, @NonNull TextView answerText) {
    this.rootView = rootView;
    this.answerText = answerText;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

    @NonNull
    public static ItemHelpAnswerTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHelpAnswerTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind gets the layout's root; attachToParent true then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_help_answer_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHelpAnswerTextBinding bind(@NonNull View rootView) {
        // The message for a missing view is built from getResourceName, e.g.
        // app.talvelor.bike:id/answer_text.
        TextView answerText = ViewBindings.findChildViewById(rootView, R.id.answer_text);
        if (answerText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.answer_text));
        }
        // A root of another type than LinearLayout throws ClassCastException here.
        return new ItemHelpAnswerTextBinding((LinearLayout) rootView, answerText);
    }
}
