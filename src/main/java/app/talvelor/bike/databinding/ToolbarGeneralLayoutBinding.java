package app.talvelor.bike.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the general toolbar; the root is kept as a plain View, so no layout type is assumed,
 * and it has no factory method.
 */
public final class ToolbarGeneralLayoutBinding implements ViewBinding {

  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView ivHeader;

  public ToolbarGeneralLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivHeader) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
