package app.talvelor.bike.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the chat-with-us item. It holds one text view under a ConstraintLayout root.
 */
public final class ItemChatWithUsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView chatText;

  /**
   * Stores both views as given.
   */
  public ItemChatWithUsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chatText) {
    this.rootView = rootView;
    this.chatText = chatText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
