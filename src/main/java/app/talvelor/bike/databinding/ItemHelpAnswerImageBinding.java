package app.talvelor.bike.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for an image row in a help answer.
 */
public final class ItemHelpAnswerImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView answerImage;

  /**
   * Stores both views as given, with no lookup or check.
   */
  public ItemHelpAnswerImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView answerImage) {
    this.rootView = rootView;
    this.answerImage = answerImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
