package app.talvelor.bike.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a text row in a help answer.
 */
public final class ItemHelpAnswerTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView answerText;

  /**
   * Stores both views as given, with no lookup or check.
   */
  public ItemHelpAnswerTextBinding(@NonNull LinearLayout rootView, @NonNull TextView answerText) {
    this.rootView = rootView;
    this.answerText = answerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
