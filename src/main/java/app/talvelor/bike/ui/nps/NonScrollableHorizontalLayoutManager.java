package app.talvelor.bike.ui.nps;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NonScrollableHorizontalLayoutManager extends LinearLayoutManager {

    /**
     * Orientation 0 is horizontal; the context argument is not used.
     */
    public NonScrollableHorizontalLayoutManager(Context context) {
        super( 0);
    }

    // Scrolling is turned off for this layout manager.
    @Override
    public final boolean e() {
        return false;
    }
}
