/*
 * Wraps a Kotlin lambda as a LiveData Observer.
 */
package app.talvelor.bike.ui.ltr

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LtrBaseActivitySamAndroidxLifecycleObserverClosure0<T>(val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(t: T) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Two adapters are equal when they wrap equal functions, so separate adapters around one
     * function count as the same observer. hashCode uses the same function to match.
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
