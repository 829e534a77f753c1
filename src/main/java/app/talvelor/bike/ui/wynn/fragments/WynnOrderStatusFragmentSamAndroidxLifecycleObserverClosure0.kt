/*
 * Wraps a plain function as a LiveData Observer and passes each onChanged value to it. Two
 * adapters are equal when their wrapped functions are equal, and hashCode follows the same
 * function. Separate wrappers around the same function therefore count as one observer when they
 * are compared or looked up in a hash-based set.
 */
package app.talvelor.bike.ui.wynn.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Adapts a lambda to [Observer]; equality follows the wrapped function. */
internal class WynnOrderStatusFragmentSamAndroidxLifecycleObserverClosure0<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.functionDelegate
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(value: T) {
        function(value)
    }
}
