/*
 * Wraps a Kotlin function as an androidx lifecycle Observer and passes each emitted value straight
 * to that function.
 */
package app.talvelor.bike.ui.securityDeposit

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class SecurityDepositFragmentSamAndroidxLifecycleObserverClosure0<T>(private val callback: (T) -> Unit) : Observer<T>,
FunctionAdapter {
    override fun onChanged(value: T) {
        callback(value)
    }

    /**
     * Two wrappers are equal when they hold the same callback. hashCode follows the callback as
     * well, so any lookup that compares observers treats them as one.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && this.callback == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = callback
}
