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
    public final void b(RecyclerView recyclerView) {
        super.b(recyclerView);
    }

    @Override
    public final int[] c(RecyclerView.LayoutManager layoutManager, View view) {
        int[] iArr = new int[2];
        if (layoutManager.e()) {
            // Helpers are created lazily once and reused, assuming the layout manager keeps its
            // orientation.
            if (this.horizontalHelper == null) {
                this.horizontalHelper = OrientationHelper.a(layoutManager);
            }
            OrientationHelper orientationHelper = this.horizontalHelper;
            iArr[0] = orientationHelper.g(view) - orientationHelper.m();
        } else {
            iArr[0] = 0;
        }
        if (layoutManager.f()) {
            if (this.verticalHelper == null) {
                this.verticalHelper = OrientationHelper.c(layoutManager);
            }
            OrientationHelper orientationHelper2 = this.verticalHelper;
            iArr[1] = orientationHelper2.g(view) - orientationHelper2.m();
        } else {
            iArr[1] = 0;
        }
        return iArr;
    }

    @Override
    public final View e(RecyclerView.LayoutManager layoutManager) {
        try {
            if (layoutManager instanceof LinearLayoutManager) {
                if (layoutManager.e()) {
                    if (this.horizontalHelper == null) {
                        this.horizontalHelper = OrientationHelper.a(layoutManager);
                    }
                    OrientationHelper orientationHelper = this.horizontalHelper;
                    return findCenterView(layoutManager, orientationHelper);
                }
                if (this.verticalHelper == null) {
                    this.verticalHelper = OrientationHelper.c(layoutManager);
                }
                OrientationHelper orientationHelper2 = this.verticalHelper;
                return findCenterView(layoutManager, orientationHelper2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.e(layoutManager);
    }

    /**
     * Despite its name, picks the first fully visible item, or the next one when less than half of
     * it shows.
     */
    public final View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper orientationHelper) {
        try {
            if (layoutManager instanceof LinearLayoutManager) {
                int U0 = ((LinearLayoutManager) layoutManager).U0();
                boolean z = ((LinearLayoutManager) layoutManager).V0() == layoutManager.E() - 1;
                // Returns null when nothing is fully visible or the last item is fully visible, so
                // no snap happens at the end of the list.
                if (U0 == -1 || z) {
                    return null;
                }
                View r = layoutManager.r(U0);
                // Keeps the item if at least half of it is on screen and its end is past the start
                // edge.
                if (orientationHelper.d(r) >= orientationHelper.e(r) / 2) {
                    if (orientationHelper.d(r) > 0) {
                        return r;
                    }
                }
                if (((LinearLayoutManager) layoutManager).V0() == layoutManager.E() - 1) {
                    return null;
                }
                View r2 = layoutManager.r(U0 + 1);
                return r2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.e(layoutManager);
    }
}
