/*
 * Adapts a function to an androidx Observer that passes each onChanged value to it, taking
 * equality and hash from the wrapped function.
 */
package app.talvelor.bike

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class TestFloatingActivitySamAndroidxLifecycleObserverClosure0(
    val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        var isEqual = false
        // It matches any Observer that is also a FunctionAdapter whose delegate equals this
        // function.
        if (other is Observer<*> && other is FunctionAdapter) {
            isEqual = function == other.getFunctionDelegate()
        }
        return isEqual
    }

    override fun hashCode(): Int = function.hashCode()
}
