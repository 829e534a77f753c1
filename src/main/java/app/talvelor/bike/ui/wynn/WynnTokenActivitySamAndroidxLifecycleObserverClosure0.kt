/*
 * Wraps a plain (Any) -> Unit function as a LiveData Observer and forwards each changed value to
 * it.
 */
package app.talvelor.bike.ui.wynn

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class WynnTokenActivitySamAndroidxLifecycleObserverClosure0(private val function: (Any) -> Unit) : Observer<Any>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any) {
        function.invoke(value)
    }

    /**
     * Equality and hash both follow the wrapped function, so two adapters around the same function
     * match when an observer is looked up or removed.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
                function == other.functionDelegate

    override fun hashCode(): Int = function.hashCode()
}
