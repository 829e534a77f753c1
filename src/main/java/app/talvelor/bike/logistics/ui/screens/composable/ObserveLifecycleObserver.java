package app.talvelor.bike.logistics.ui.screens.composable;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

/**
 * Forwards each lifecycle event, together with both callbacks, to the ObserveLifecycle handler.
 */
public final class ObserveLifecycleObserver implements LifecycleEventObserver {

    public final Function0 primaryCallback;
    public final Function0 secondaryCallback;

    /**
     * Both callbacks are kept and passed on with every lifecycle event, and the handler decides
     * which one runs.
     */
    public ObserveLifecycleObserver(Function0 primaryCallback, Function0 secondaryCallback) {
        this.primaryCallback = primaryCallback;
        this.secondaryCallback = secondaryCallback;
    }


    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // START/STOP rather than RESUME/PAUSE: the primary callback is onEnterBackground, the
        // secondary onEnterForeground.
        if (event == Lifecycle.Event.ON_START) {
            secondaryCallback.invoke();
        } else if (event == Lifecycle.Event.ON_STOP) {
            primaryCallback.invoke();
        }
    }
}
