/*
 * Wraps a Kotlin function as a LiveData Observer and forwards each onChanged value to that
 * function.
 */
package app.talvelor.bike.ui.profileV2.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ChangePasswordFragmentSamAndroidxLifecycleObserverClosure0<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function.invoke(value)
    }
    
    /**
     * Two adapters are equal when they wrap the same function, so a new wrapper around an already
     * registered function compares equal to the earlier one.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
    }
    
    /**
     * Hashes only the function, matching equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
