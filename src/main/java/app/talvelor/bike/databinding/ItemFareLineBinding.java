package app.talvelor.bike.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a plain separator line in the fare list.
 */
public final class ItemFareLineBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View line;

  /**
   * The line is passed before the root, the reverse of the field order.
   */
  public ItemFareLineBinding(@NonNull View line, @NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.line = line;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
