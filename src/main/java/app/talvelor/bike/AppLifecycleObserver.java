package app.talvelor.bike;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Tracks whether the observed lifecycle is visible; the flag holds only the latest transition and
 * is not synchronized.
 */
public final class AppLifecycleObserver implements DefaultLifecycleObserver {
    // True between onStart and onStop of the observed lifecycle.
    public boolean started;
    @Override
    public void onStart(LifecycleOwner owner) {
        started = true;
    }
    @Override
    public void onStop(LifecycleOwner owner) {
        started = false;
    }
}
