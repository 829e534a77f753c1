/*
 * Adapts a plain function to the lifecycle Observer interface, passing each changed value straight
 * to it.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LtrJourneyMapFragmentSamAndroidxLifecycleObserverClosure0<T>(val block: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        var result = false
        // Equality depends only on the wrapped function, as hashCode does, so two adapters around
        // the same function compare equal.
        if (other is Observer<*> && other is FunctionAdapter) {
            result = block == other.getFunctionDelegate()
        }
        return result
    }

    override fun getFunctionDelegate(): Function<*> =
        block

    override fun hashCode(): Int = block.hashCode()

    override fun onChanged(value: T) = block(value)
}
