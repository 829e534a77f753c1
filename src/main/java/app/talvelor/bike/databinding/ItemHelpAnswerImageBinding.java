/*
 * Binds the item_help_answer_image layout, a LinearLayout root with one ImageView, to typed
 * fields. Inflating passes the root to bind, which finds answer_image among its descendants and
 * throws a NullPointerException naming that id when it is absent; otherwise both views are stored.
 */
package app.talvelor.bike.databinding;

import app.talvelor.bike.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemHelpAnswerImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView answerImage;

  public ItemHelpAnswerImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView answerImage) {
    this.rootView = rootView;
    this.answerImage = answerImage;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

    @NonNull
    public static ItemHelpAnswerImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHelpAnswerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout's root, as bind expects.
        View root = inflater.inflate(R.layout.item_help_answer_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHelpAnswerImageBinding bind(@NonNull View rootView) {
        // Only the root's descendants are searched for answer_image.
        ImageView answerImage = ViewBindings.findChildViewById(rootView, R.id.answer_image);
        if (answerImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.answer_image));
        }
        // The root must be a LinearLayout for this cast to succeed.
        return new ItemHelpAnswerImageBinding((LinearLayout) rootView, answerImage);
    }
}
