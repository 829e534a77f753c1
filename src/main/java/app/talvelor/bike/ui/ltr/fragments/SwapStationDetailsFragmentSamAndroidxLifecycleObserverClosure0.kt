/*
 * Adapts a plain function into a LiveData Observer, forwarding every value it receives to that
 * function.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class SwapStationDetailsFragmentSamAndroidxLifecycleObserverClosure0<T>(val callback: (T) -> Unit) :
    Observer<T>,
    FunctionAdapter {

    override fun onChanged(value: T) {
        callback(value)
    }

    override fun getFunctionDelegate(): Function<*> = callback

    /**
     * Equality and hash are based on the wrapped function, so separate wrappers of one function
     * count as the same observer.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter &&
        callback == other.getFunctionDelegate()

    override fun hashCode(): Int = callback.hashCode()
}
