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
        int[] iArr = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            // Helpers are created lazily once and reused, assuming the layout manager keeps its
            // orientation.
            if (this.horizontalHelper == null) {
                this.horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
            }
            OrientationHelper orientationHelper = this.horizontalHelper;
            iArr[0] = orientationHelper.getDecoratedStart(view) - orientationHelper.getStartAfterPadding();
        } else {
            iArr[0] = 0;
        }
        if (layoutManager.canScrollVertically()) {
            if (this.verticalHelper == null) {
                this.verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
            }
            OrientationHelper orientationHelper2 = this.verticalHelper;
            iArr[1] = orientationHelper2.getDecoratedStart(view) - orientationHelper2.getStartAfterPadding();
        } else {
            iArr[1] = 0;
        }
        return iArr;
    }

    @Override
    public final View findSnapView(RecyclerView.LayoutManager layoutManager) {
        try {
            if (layoutManager instanceof LinearLayoutManager) {
                if (layoutManager.canScrollHorizontally()) {
                    if (this.horizontalHelper == null) {
                        this.horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
                    }
                    OrientationHelper orientationHelper = this.horizontalHelper;
                    return findCenterView(layoutManager, orientationHelper);
                }
                if (this.verticalHelper == null) {
                    this.verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
                }
                OrientationHelper orientationHelper2 = this.verticalHelper;
                return findCenterView(layoutManager, orientationHelper2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.findSnapView(layoutManager);
    }

    /**
     * Despite its name, picks the first fully visible item, or the next one when less than half of
     * it shows.
     */
    public final View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper orientationHelper) {
        try {
            if (layoutManager instanceof LinearLayoutManager) {
                int U0 = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                boolean z = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1;
                // Returns null when nothing is fully visible or the last item is fully visible, so
                // no snap happens at the end of the list.
                if (U0 == -1 || z) {
                    return null;
                }
                View r = layoutManager.findViewByPosition(U0);
                // Keeps the item if at least half of it is on screen and its end is past the start
                // edge.
                if (orientationHelper.getDecoratedEnd(r) >= orientationHelper.getDecoratedMeasurement(r) / 2) {
                    if (orientationHelper.getDecoratedEnd(r) > 0) {
                        return r;
                    }
                }
                if (((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    return null;
                }
                View r2 = layoutManager.findViewByPosition(U0 + 1);
                return r2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.findSnapView(layoutManager);
    }
}
