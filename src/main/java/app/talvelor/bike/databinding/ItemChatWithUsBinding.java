/*
 * Binds the item_chat_with_us layout, a ConstraintLayout root with one TextView, to typed fields.
 * Inflation passes the layout's root to bind, which finds chat_text among its descendants and
 * throws a NullPointerException naming that id when it is absent; otherwise the root and the text
 * view are stored together.
 */
package app.talvelor.bike.databinding;

import app.talvelor.bike.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemChatWithUsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView chatText;

  public ItemChatWithUsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chatText) {
    this.rootView = rootView;
    this.chatText = chatText;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

    @NonNull
    public static ItemChatWithUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatWithUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent here only shapes layout params; false keeps the returned view as the layout's
        // root.
        View root = inflater.inflate(R.layout.item_chat_with_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatWithUsBinding bind(@NonNull View rootView) {
        // Only descendants are searched, so the root's own id cannot satisfy this lookup.
        TextView chatText = ViewBindings.findChildViewById(rootView, R.id.chat_text);
        if (chatText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.chat_text));
        }
        // Needs a ConstraintLayout root; another root type throws ClassCastException.
        return new ItemChatWithUsBinding((ConstraintLayout) rootView, chatText);
    }
}
