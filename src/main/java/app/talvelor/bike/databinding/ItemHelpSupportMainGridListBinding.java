/*
 * Binds the item_help_support_main_grid_list layout, whose root is itself a RecyclerView. bind
 * does no child lookup: it casts the root and passes it as both the root and the grid, so
 * rootView, gridList and secondaryGridList all refer to one object.
 */
package app.talvelor.bike.databinding;

import app.talvelor.bike.R;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemHelpSupportMainGridListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView gridList;

    /** The same view as {@link #gridList}, under the name its callers use. */
    public final RecyclerView secondaryGridList;

  public ItemHelpSupportMainGridListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView gridList) {
    this.rootView = rootView;
    this.gridList = gridList;
        // With rootView also being this list, all three fields name the same view.
        this.secondaryGridList = this.gridList;
  }

  @Override
  @NonNull
  public final RecyclerView getRoot() {
    return rootView;
  }

    @NonNull
    public static ItemHelpSupportMainGridListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHelpSupportMainGridListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the RecyclerView root, which bind casts.
        View root = inflater.inflate(R.layout.item_help_support_main_grid_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHelpSupportMainGridListBinding bind(@NonNull View rootView) {
        // The root carries the id grid_list: the grid is the root itself.
        RecyclerView gridList = (RecyclerView) rootView;
        // With no lookup, bind never throws a NullPointerException; a root that is not a
        // RecyclerView throws ClassCastException instead.
        return new ItemHelpSupportMainGridListBinding(gridList, gridList);
    }
}
