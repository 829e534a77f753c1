package app.talvelor.bike.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is itself a RecyclerView, stored along with a separate gridList reference.
 */
public final class ItemHelpSupportMainGridListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView gridList;

  /**
   * Stores both views as given, with no lookup or check.
   */
  public ItemHelpSupportMainGridListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView gridList) {
    this.rootView = rootView;
    this.gridList = gridList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
