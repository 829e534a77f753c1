package app.talvelor.bike;

import timber.log.Timber;

/**
 * Shared Runnable holder: the int picks the work. Case 0 runs once, on its own thread, when
 * YuluConsumerApplication is loaded: it plants Timber's debug tree, so the app's Timber logging
 * reaches logcat.
 */
public final class ChipCheckedListener implements Runnable {
    public final int type;

    public ChipCheckedListener(int type) {
        this.type = type;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
            default:
                Timber.plant(new Timber.DebugTree());
                break;
        }
    }
}
