/*
 * Wraps a function as a LiveData Observer. Equality and hashing are based on the wrapped function,
 * so two wrappers around the same function compare equal, for example when an observer is removed.
 */
package app.talvelor.bike.ui.invoiceDetails

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards each value to the wrapped function.
 */
internal class InvoiceDetailsFragmentSamAndroidxLifecycleObserverClosure0(
    val callback: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = callback

    override fun onChanged(value: Any?) {
        callback(value)
    }

    override fun equals(other: Any?): Boolean {
        // Any observer that also exposes a function delegate is compared by that delegate alone.
        if (other is Observer<*> && other is FunctionAdapter) {
            return callback == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
