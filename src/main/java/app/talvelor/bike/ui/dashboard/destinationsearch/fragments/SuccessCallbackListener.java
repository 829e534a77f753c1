/*
 * Adapts a Kotlin one-argument function to a Play services success listener and passes the task
 * result straight to it. Both modes do the same thing, and reading the companion has no effect on
 * what is passed.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class SuccessCallbackListener implements OnSuccessListener {

    public final Function1 callback;
    public final int mode;

    public SuccessCallbackListener(Function1 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        Function1 callback = this.callback;
        switch (this.mode) {
            case 0:
                MapWithRideFragment.Companion companion = MapWithRideFragment.Companion;
                callback.invoke(result);
                return;
            default:
                MapWithRideFragment.Companion companion2 = MapWithRideFragment.Companion;
                callback.invoke(result);
                return;
        }
    }
}
