/*
 * Adapts a Kotlin function into a LiveData Observer, forwarding each emitted value to it.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LtrBookingFragmentSamAndroidxLifecycleObserverClosure0(
    val function: Function1<Any?, Unit>
) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            // Two wrappers around the same function compare equal, so a lookup by equality, such
            // as observer removal, matches a fresh wrapper of that function.
            return function == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        // Hashing the function keeps hashCode consistent with equals.
        return function.hashCode()
    }
}
