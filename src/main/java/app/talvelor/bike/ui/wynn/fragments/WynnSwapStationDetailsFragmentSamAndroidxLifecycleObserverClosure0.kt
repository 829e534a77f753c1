/*
 * Wraps a Kotlin lambda as a LiveData Observer and forwards each onChanged value to block.
 * Equality and hash follow the wrapped lambda, so an adapter built around the same block compares
 * equal to this one.
 */
package app.talvelor.bike.ui.wynn.fragments

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class WynnSwapStationDetailsFragmentSamAndroidxLifecycleObserverClosure0(val block: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = block

    override fun onChanged(value: Any?) {
        block(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && block == other.functionDelegate
    }

    override fun hashCode(): Int {
        return block.hashCode()
    }
}
