/*
 * Adapts a Kotlin function to a LiveData Observer, so each value reaching onChanged goes straight
 * to that function.
 */
package app.talvelor.bike.ui.wynn.payments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class WynnPaymentAmountSelectionFragmentSamAndroidxLifecycleObserverClosure0<T>(

    private val function: (T) -> Unit

) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T) = function(t)
    /**
     * Equality follows the wrapped function, as hashCode does. Any equals-based lookup, such as
     * removeObserver, therefore treats two wrappers of one function as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                function == other.functionDelegate
    }
    override fun hashCode(): Int = function.hashCode()
}
