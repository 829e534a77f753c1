package app.talvelor.bike.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a dashed separator line in the fare list.
 */
public final class ItemFareDashedLineBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View dashedLine;

  /**
   * The child view comes before the root in the parameter list, unlike most bindings here.
   */
  public ItemFareDashedLineBinding(@NonNull View dashedLine, @NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.dashedLine = dashedLine;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
