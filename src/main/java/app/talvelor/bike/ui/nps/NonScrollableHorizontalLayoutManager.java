package app.talvelor.bike.ui.nps;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NonScrollableHorizontalLayoutManager extends LinearLayoutManager {

    /**
     * Orientation 0 is horizontal, not reversed.
     */
    public NonScrollableHorizontalLayoutManager(Context context) {
        super(context, 0, false);
    }

    // Scrolling is turned off for this layout manager.
    @Override
    public final boolean canScrollHorizontally() {
        return false;
    }
}
