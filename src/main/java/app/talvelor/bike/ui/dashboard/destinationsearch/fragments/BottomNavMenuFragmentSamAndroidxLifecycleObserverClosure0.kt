/*
 * Wraps a Kotlin function as a lifecycle Observer and forwards each changed value to it. Equality
 * and hash code follow the wrapped function, so two wrappers around the same function compare
 * equal.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import androidx.lifecycle.Observer

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class BottomNavMenuFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: Function1<T, *>) :
    Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    /**
     * Any other Observer that exposes a matching function delegate counts as equal, whatever its
     * class.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
