/*
 * Wraps a plain function as a LiveData Observer, passing every changed value straight to that
 * function.
 */
package app.talvelor.bike.ui.testRide

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class TestRideFragmentSamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }
    override fun getFunctionDelegate(): Function<*> {
        return function
    }
    /**
     * Two wrappers are equal when they hold the same function, so a new wrapper around a function
     * compares equal to an earlier one. hashCode uses the same function to keep the two methods
     * consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.getFunctionDelegate()
        }
        return false
    }
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
