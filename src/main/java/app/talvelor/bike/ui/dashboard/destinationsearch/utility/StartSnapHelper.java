/*
 * Snap helper for RecyclerView lists that lines the snapped item's leading edge up with the start
 * padding instead of centring it. findSnapView picks, through findCenterView, the first visible
 * item when at least half of it still shows, and the next item otherwise. Once the last item is
 * fully visible it snaps nowhere. calculateDistanceToFinalSnap then gives the pixel offset to
 * reach the start. The orientation helpers are created on first use and cached in the fields.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class StartSnapHelper extends LinearSnapHelper {
    public OrientationHelper horizontalHelper;
    public OrientationHelper verticalHelper;

    @Override
    public final void attachToRecyclerView(RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View view) {
        // Index 0 is the x scroll and index 1 the y scroll; an axis the manager cannot scroll
        // stays 0.
        int[] distance = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            if (this.horizontalHelper == null) {
                this.horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
            }
            OrientationHelper helper = this.horizontalHelper;
            // Example: an item starting at 120 px with 16 px of start padding gives 104, scrolling
            // the item back to the padding edge; a negative value scrolls the other way.
            distance[0] = helper.getDecoratedStart(view) - helper.getStartAfterPadding();
        } else {
            distance[0] = 0;
        }
        if (layoutManager.canScrollVertically()) {
            if (this.verticalHelper == null) {
                this.verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
            }
            OrientationHelper helper = this.verticalHelper;
            distance[1] = helper.getDecoratedStart(view) - helper.getStartAfterPadding();
        } else {
            distance[1] = 0;
        }
        return distance;
    }

    @Override
    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        try {
            if (layoutManager instanceof LinearLayoutManager) {
                // Horizontal wins when both axes scroll; otherwise the vertical helper is used
                // even if the manager cannot scroll vertically.
                if (layoutManager.canScrollHorizontally()) {
                    if (this.horizontalHelper == null) {
                        this.horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
                    }
                    return findCenterView(layoutManager, this.horizontalHelper);
                }
                if (this.verticalHelper == null) {
                    this.verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
                }
                return findCenterView(layoutManager, this.verticalHelper);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Other layout managers, or any exception, fall back to LinearSnapHelper's own choice.
        return super.findSnapView(layoutManager);
    }

    public final View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper orientationHelper) {
        try {
            if (layoutManager instanceof LinearLayoutManager) {
                int firstVisible = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                // When the last item is fully visible the list is at its end, and returning null
                // means no snap happens.
                boolean lastFullyVisible = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1;
                // NO_POSITION comes back when no items are laid out.
                if (firstVisible == RecyclerView.NO_POSITION || lastFullyVisible) {
                    return null;
                }
                View firstView = layoutManager.findViewByPosition(firstVisible);
                // Example: for an item 200 px long whose end is 120 px into the list, 120 >= 100,
                // so this item is chosen; at 80 px the next item is chosen instead.
                if (orientationHelper.getDecoratedEnd(firstView) >= orientationHelper.getDecoratedMeasurement(firstView) / 2) {
                    if (orientationHelper.getDecoratedEnd(firstView) > 0) {
                        return firstView;
                    }
                }
                if (((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    return null;
                }
                // The next item; findViewByPosition returns null if it is not laid out.
                return layoutManager.findViewByPosition(firstVisible + 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.findSnapView(layoutManager);
    }
}
