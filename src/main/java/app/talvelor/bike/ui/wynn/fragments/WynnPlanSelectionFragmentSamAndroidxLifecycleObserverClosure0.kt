/*
 * Wraps a Kotlin function as a LiveData Observer. Equality and hashing are based on the wrapped
 * function, so two wrappers of the same function compare equal, for example when an observer is
 * removed.
 */
package app.talvelor.bike.ui.wynn.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class WynnPlanSelectionFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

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
