/*
 * Adapts a Kotlin function to an androidx Observer that calls the function on every change;
 * equality and hash code follow the wrapped function, so two adapters around the same function
 * compare equal.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class OnRideBSFragmentSamAndroidxLifecycleObserverClosure0<T>(function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    private val function = function

    override fun onChanged(t: T) {
        function(t)
    }

    override fun equals(other: Any?) = other is Observer<*>
            && other is FunctionAdapter
            && function == (other as FunctionAdapter).getFunctionDelegate()

    override fun hashCode() = function.hashCode()
    override fun getFunctionDelegate(): Function<*> = function
}
