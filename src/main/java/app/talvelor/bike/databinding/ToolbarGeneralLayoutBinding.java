/*
 * Binds the general toolbar layout, exposing its root and its one required child, the header
 * image. bind throws a NullPointerException naming iv_header if the image is absent. The inflate
 * overloads inflate detached, optionally add the root to parent, then call bind.
 */
package app.talvelor.bike.databinding;

import app.talvelor.bike.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ToolbarGeneralLayoutBinding implements ViewBinding {

  /**
   * Typed as plain View rather than a specific layout class, so the layout's root element may be
   * of any type and the cast in bind cannot fail.
   */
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

    @NonNull
    public static ToolbarGeneralLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarGeneralLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a non-null parent only supplies layout parameters; when
        // attachToParent is true, parent must be non-null, since addView is called on it before
        // bind runs.
        View root = inflater.inflate(R.layout.toolbar_general_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarGeneralLayoutBinding bind(@NonNull View rootView) {
        AppCompatImageView ivHeader = ViewBindings.findChildViewById(rootView, R.id.iv_header);
        if (ivHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_header));
        }
        return new ToolbarGeneralLayoutBinding((View) rootView, ivHeader);
    }
}
