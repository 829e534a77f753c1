/*
 * Binds the item_fare_dashed_line layout, a FrameLayout root with one plain View child, to typed
 * fields. Inflation gives the root to bind, which finds dashed_line among the descendants and
 * throws a NullPointerException naming the id when it is missing.
 */
package app.talvelor.bike.databinding;

import app.talvelor.bike.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemFareDashedLineBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View dashedLine;

  /**
   * The child comes first and the root second, the reverse of most bindings here; callers must
   * pass them in this order.
   */
  public ItemFareDashedLineBinding(@NonNull View dashedLine, @NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.dashedLine = dashedLine;
  }

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }

    @NonNull
    public static ItemFareDashedLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFareDashedLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_fare_dashed_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFareDashedLineBinding bind(@NonNull View rootView) {
        // Kept as a plain View, so only View methods are available without a cast.
        View dashedLine = ViewBindings.findChildViewById(rootView, R.id.dashed_line);
        if (dashedLine == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dashed_line));
        }
        // Arguments follow the constructor's child-then-root order; the root must be a
        // FrameLayout.
        return new ItemFareDashedLineBinding(dashedLine, (FrameLayout) rootView);
    }
}
