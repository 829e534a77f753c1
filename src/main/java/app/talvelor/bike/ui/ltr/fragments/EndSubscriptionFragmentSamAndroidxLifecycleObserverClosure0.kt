/*
 * Adapts a function into a LiveData Observer that forwards each value to it; equality and hash
 * follow the wrapped function, so two adapters around one function count as the same observer.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class EndSubscriptionFragmentSamAndroidxLifecycleObserverClosure0<T>(
    val function: Function1<T, Unit>
) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = function.hashCode()
}
