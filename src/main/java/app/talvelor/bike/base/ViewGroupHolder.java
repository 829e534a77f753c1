/*
 * Watches a container's layout passes to detect keyboard visibility changes and posts each change
 * to the shared KeyboardStateLiveData. As a lifecycle observer, it adds the layout listener on
 * resume and removes it on pause, so changes are reported only while the owner is resumed. The
 * listener compares each layout's visibility with the last value it saw and posts only when the
 * two differ.
 */
package app.talvelor.bike.base;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

final class ViewGroupHolder implements LifecycleEventObserver {
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    public final ViewGroup container;

    @Override
    public final void onStateChanged( LifecycleOwner source,  Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_PAUSE) {
            // Remove the keyboard listener when the lifecycle is paused
            ViewTreeObserver observer = container.getViewTreeObserver();
            observer.removeOnGlobalLayoutListener(layoutListener);
        } else if (event == Lifecycle.Event.ON_RESUME) {
            // Add the keyboard listener when the lifecycle is resumed
            ViewTreeObserver observer = container.getViewTreeObserver();
            // Pause always comes before the next resume, so the listener is registered at most
            // once at a time.
            observer.addOnGlobalLayoutListener(layoutListener);
        }
    }

    public ViewGroupHolder(ViewGroup container) {
        this.container = container;
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // The starting state is read at construction, so a keyboard that is already open is
            // not posted until it closes.
            public boolean wasKeyboardOpen = KeyboardStateEventsKt.isKeyboardVisible(container);

            @Override
            public final void onGlobalLayout() {
                //  Check if keyboard visibility has changed and update the state accordingly
                boolean isKeyboardOpen = KeyboardStateEventsKt.isKeyboardVisible(container);
                if (isKeyboardOpen != wasKeyboardOpen) {
                    // postValue lets this run off the main thread, but several quick flips may
                    // reach observers as only the latest value.
                    KeyboardStateLiveData.keyboardState.postValue(isKeyboardOpen ? KeyboardState.OPEN : KeyboardState.CLOSED);
                    // The two values differed, so flipping the flag is the same as storing
                    // isKeyboardOpen.
                    wasKeyboardOpen = !wasKeyboardOpen;
                }

            }
        };
    }
}
