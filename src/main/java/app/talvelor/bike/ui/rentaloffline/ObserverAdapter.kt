/*
 * Wraps a plain function as a LiveData Observer. Equality and hash come from the wrapped function,
 * so two adapters around the same function count as equal when observers are looked up for
 * removal.
 */
package app.talvelor.bike.ui.rentaloffline

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> =
        function

    override fun onChanged(value: Any?) = function(value)

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun hashCode(): Int = function.hashCode()
}
