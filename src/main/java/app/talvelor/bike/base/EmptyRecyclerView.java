/*
 * Shows a separate empty view in place of the list when the adapter has no items. On setAdapter,
 * one observer moves from the old adapter to the new one. Change, insert and remove notifications,
 * as well as setAdapter and setEmptyView, each rerun updateEmptyState, which shows exactly one of
 * the list and the empty view.
 */
package app.talvelor.bike.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyRecyclerView extends RecyclerView {
   public static final int defaultCount = 0;
   public View emptyView;
   public final AdapterDataObserver adapterDataObserver = new AdapterDataObserver() {
	  @Override
	  public final void onChanged() {
		 updateEmptyState();
	  }

	  @Override
	  public final void onItemRangeInserted(int positionStart, int itemCount) {
		 updateEmptyState();
	  }

	  @Override
	  public final void onItemRangeRemoved(int positionStart, int itemCount) {
		 updateEmptyState();
	  }
   };

   public EmptyRecyclerView(Context context) {
	  super(context);
   }

   public final void updateEmptyState() {
	  View view = emptyView;
	  // Without an empty view nothing is toggled, and the list keeps its own visibility.
	  if (view != null) {
		 // A null adapter counts as empty, so the empty view is shown and the list is hidden.
		 boolean hasItems = this.getAdapter() != null && this.getAdapter().getItemCount() != 0;
		 // Exactly one of the two views is shown.
		 view.setVisibility(hasItems ? View.GONE : View.VISIBLE);
		 this.setVisibility(hasItems ? View.VISIBLE : View.GONE);
	  }

   }

   @Override
   public void setAdapter(Adapter adapter) {
	  Adapter oldAdapter = this.getAdapter();
	  super.setAdapter(adapter);
	  AdapterDataObserver observer = adapterDataObserver;
	  // Unregistering keeps the replaced adapter from updating this view's empty state.
	  if (oldAdapter != null) {
		 oldAdapter.unregisterAdapterDataObserver(observer);
	  }

	  if (adapter != null) {
		 adapter.registerAdapterDataObserver(observer);
	  }

	  this.updateEmptyState();

   }

   public void setEmptyView(View view) {
	  emptyView = view;
	  this.updateEmptyState();
   }

   public EmptyRecyclerView(Context context, AttributeSet attrs) {
	  super(context, attrs);
   }

   public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
	  super(context, attrs, defStyle);
   }
}
