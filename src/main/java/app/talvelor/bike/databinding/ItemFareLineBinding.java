/*
 * Binds the item_fare_line layout, a FrameLayout root with one plain View, to typed fields.
 * Inflating hands the root to bind, which resolves line among its descendants and throws a
 * NullPointerException naming the id when it is absent.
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

public final class ItemFareLineBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View line;

  /**
   * Takes the child view before the root, so arguments must be given in that order.
   */
  public ItemFareLineBinding(@NonNull View line, @NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.line = line;
  }

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }

    @NonNull
    public static ItemFareLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFareLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_fare_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFareLineBinding bind(@NonNull View rootView) {
        // Stored as a plain View; no narrower type is needed for a line.
        View line = ViewBindings.findChildViewById(rootView, R.id.line);
        if (line == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.line));
        }
        // The root must be a FrameLayout, or this cast throws ClassCastException.
        return new ItemFareLineBinding(line, (FrameLayout) rootView);
    }
}
