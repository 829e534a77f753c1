/*
 * Wraps a Kotlin function as a LiveData Observer: onChanged hands each value to the function, and
 * equals and hashCode follow the wrapped function, so two wrappers around one function compare
 * equal.
 */
package app.talvelor.bike.ui.ridehistory

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class RideDetailsFragmentSamAndroidxLifecycleObserverClosure0(
    @JvmField val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        var result = false
        // Only another Observer that also exposes a function delegate can match; anything else,
        // null included, gives false.
        if (other is Observer<*> && other is FunctionAdapter) {
            result = function == other.getFunctionDelegate()
        }
        return result
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
