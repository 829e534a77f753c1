/*
 * Holds a Runnable that writes a drawable resource id into a shared Compose int state, so whatever
 * reads that state shows the no-internet image.
 */
package app.talvelor.bike.ui.dashboard.screens;

import androidx.compose.runtime.MutableIntState;

public final class NoInternetScreenRunnable implements Runnable {
    // Selects which of the two reset actions runs
    public final int type;
    public final MutableIntState state;

    public NoInternetScreenRunnable(MutableIntState mutableIntState, int type) {
        this.type = type;
        this.state = mutableIntState;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every branch writes the same resource, so any type value, such as 0 or 5, leaves the
        // state on the no-internet image.
        switch (this.type) {
            case 0:
                this.state.setIntValue(app.talvelor.bike.R.drawable.no_internet_dino);
                return;
            default:
                this.state.setIntValue(app.talvelor.bike.R.drawable.no_internet_dino);
                return;
        }
    }
}
