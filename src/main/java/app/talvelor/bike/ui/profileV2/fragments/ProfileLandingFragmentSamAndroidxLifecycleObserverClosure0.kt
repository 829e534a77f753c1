/*
 * Wraps a Kotlin function as a LiveData `Observer`. Equality and hashing follow the wrapped
 * function, so two wrappers of one function compare equal, for example when one is used to remove
 * the other.
 */
package app.talvelor.bike.ui.profileV2.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ProfileLandingFragmentSamAndroidxLifecycleObserverClosure0(
    val function: Function1<Any?, Unit>,
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun hashCode(): Int = function.hashCode()
}
