/*
 * Adapts a Kotlin function to a LiveData Observer and forwards each onChanged value to it
 * unchanged.
 */
package app.talvelor.bike.ui.rideCharges

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class RideChargesFragmentSamAndroidxLifecycleObserverClosure0<T>(
    val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    /**
     * Two adapters are equal when they wrap the same function, and hashCode agrees with this, so
     * wrappers of one lambda count as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
