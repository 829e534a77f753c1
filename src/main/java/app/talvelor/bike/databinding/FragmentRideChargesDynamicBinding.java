package app.talvelor.bike.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a ConstraintLayout root and the charges RecyclerView. The adapter and layout
 * manager are set by the caller.
 */
public final class FragmentRideChargesDynamicBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView chargesRecyclerView;

  public FragmentRideChargesDynamicBinding(ConstraintLayout rootView,
      RecyclerView chargesRecyclerView) {
    this.rootView = rootView;
    this.chargesRecyclerView = chargesRecyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
