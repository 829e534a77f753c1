package com.freshchat.consumer.sdk.scroll;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll Listener for scrollable components (used for pagination when reached end of list)
 * <p>
 * A listener which is called on every scroll
 */
public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {

    /**
     * called when scrolling is over with a height which is equivalent to the total height scrollable list
     */
    public abstract void onEndReached();

    /**
     * called when the end is not reached and the visible item count is zero
     */
    public void onEndLeft() {
    }

    /**
     * Runs on every scroll event, so onEndReached can fire again and again while the list stays at
     * its end. Callers must tolerate repeated calls.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        RecyclerView.LayoutManager rvLayoutManager = recyclerView.getLayoutManager();
        // With no layout manager attached there are no positions to compare, so nothing is
        // reported.
        if (rvLayoutManager == null) {
            return;
        }

        int visibleItemCount = rvLayoutManager.getChildCount();
        int totalItemCount = rvLayoutManager.getItemCount();
        int firstVisiblePosition = 0;

        if (rvLayoutManager instanceof GridLayoutManager) {
            GridLayoutManager layoutManager = (GridLayoutManager) rvLayoutManager;
            firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        } else if (rvLayoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) rvLayoutManager;
            firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        }

        // The end is reached when the first visible position plus the visible count covers the
        // total, e.g. 17 + 3 >= 20. An empty list (0 + 0 >= 0) also counts as the end. For layout
        // managers other than grid or linear, the first visible position stays 0.
        if (firstVisiblePosition + visibleItemCount >= totalItemCount) {
            onEndReached();
        } else if (visibleItemCount == 0) {
            onEndLeft();
        }
    }
}
