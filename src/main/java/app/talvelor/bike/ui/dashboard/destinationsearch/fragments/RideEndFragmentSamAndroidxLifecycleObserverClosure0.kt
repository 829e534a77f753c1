/*
 * Passes every value delivered to onChanged on to the wrapped function and exposes that function,
 * so two wrappers around the same function compare equal.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData Observer
internal class RideEndFragmentSamAndroidxLifecycleObserverClosure0(private val function: (t: Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(t: Any?) {function(t)}
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Equality goes by the wrapped function rather than by wrapper identity, so a fresh wrapper
     * around the same function matches.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    override fun hashCode(): Int = function.hashCode()
}
