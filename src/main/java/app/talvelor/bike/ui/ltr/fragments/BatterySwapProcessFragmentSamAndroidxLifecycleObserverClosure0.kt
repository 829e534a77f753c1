/*
 * Adapts a plain Kotlin function into a LiveData Observer that passes each onChanged value
 * straight to it. Equality and hash code follow the wrapped function, so two such wrappers around
 * the same function count as equal.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class BatterySwapProcessFragmentSamAndroidxLifecycleObserverClosure0<T>(val function: (T) -> Unit) :
        Observer<T>, FunctionAdapter {

        override fun onChanged(value: T) = function.invoke(value)

        override fun getFunctionDelegate(): Function<*> =
            function

        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter) {
                // Only the delegates are compared, so any other Observer that is also a
                // FunctionAdapter with the same function is equal, whatever its class.
                return function == other.getFunctionDelegate()
            }
            return false
        }

        override fun hashCode() = function.hashCode()
    }
