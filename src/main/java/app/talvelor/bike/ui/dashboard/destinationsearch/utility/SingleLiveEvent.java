/*
 * LiveData that hands each set value to observers at most once: setValue raises the pending flag,
 * and each observer's wrapper clears it with compareAndSet before passing the value on. With
 * several observers, only the first wrapper to clear the flag gets the value.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

public class SingleLiveEvent<T> extends MutableLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner lifecycleOwner, Observer observer) {
        // Only a warning; the observer is still added.
        if (hasActiveObservers()) {
            Timber.w("Multiple observers registered but only one will be notified of changes.");
        }
        // Deliver a value only once, and only if it was set since the last delivery
        super.observe(lifecycleOwner, value -> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @Override
    public final void setValue(Object value) {
        // Raised before super.setValue, which dispatches to active observers at once, so the
        // wrappers see the flag set.
        this.pending.set(true);
        super.setValue((T) value);
    }
}
