/*
 * Adapts a one-argument Kotlin function into a LiveData Observer, and onChanged hands each emitted
 * value straight to that function.
 */
package app.talvelor.bike.ui.wynn.fragments

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class OnRideWynnFragmentSamAndroidxLifecycleObserverClosure0(val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two such adapters are equal when they wrap equal functions, so a fresh adapter around the
     * same function matches one already registered.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
            other is FunctionAdapter &&
            function == other.functionDelegate

    /**
     * Hashes the wrapped function so that the hash code agrees with equals.
     */
    override fun hashCode(): Int = function.hashCode()
}
