/*
 * Adapts a Kotlin function to the LiveData Observer interface, so onChanged hands each value to
 * the wrapped function. Through FunctionAdapter it also exposes that function, and equals and
 * hashCode compare by it.
 */
package app.talvelor.bike.ui.wynn.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class WynnMenuBottomSheetObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    // Two adapters are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter can match, not only instances of this class.
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.functionDelegate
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
