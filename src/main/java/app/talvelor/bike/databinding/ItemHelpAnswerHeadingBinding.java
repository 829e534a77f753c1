package app.talvelor.bike.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a heading row in a help answer.
 */
public final class ItemHelpAnswerHeadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView headingText;

  /**
   * Stores both views as given, with no lookup or check.
   */
  public ItemHelpAnswerHeadingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headingText) {
    this.rootView = rootView;
    this.headingText = headingText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
