/*
 * Adapts a Kotlin function into a LiveData Observer that passes each value through. Equality and
 * hash follow the wrapped function, so two adapters over the same function compare equal.
 */
package app.talvelor.bike.ui.wynn

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class WynnBaseActivitySamAndroidxLifecycleObserverClosure0(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    override fun hashCode(): Int = function.hashCode()
}
