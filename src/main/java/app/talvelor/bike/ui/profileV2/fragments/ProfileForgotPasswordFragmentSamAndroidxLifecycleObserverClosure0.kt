/*
 * Wraps a Kotlin function as a LiveData Observer, so each value the LiveData emits is handed to
 * that function.
 */
package app.talvelor.bike.ui.profileV2.fragments

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

/**
 * Internal adapter class to convert function callbacks to LiveData Observer.
 */
internal class ProfileForgotPasswordFragmentSamAndroidxLifecycleObserverClosure0<T>(
    private val function: Function1<T, Unit>
) : Observer<T>, FunctionAdapter {
    
    override fun onChanged(value: T) {
        function.invoke(value)
    }
    
    override fun getFunctionDelegate(): Function<*> {
        return function
    }
    
    /**
     * Two adapters count as equal when they wrap the same function delegate, and hashCode uses
     * that same function, so two wrappers around one function act as one observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && 
               other is FunctionAdapter && 
               function == other.getFunctionDelegate()
    }
    
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
