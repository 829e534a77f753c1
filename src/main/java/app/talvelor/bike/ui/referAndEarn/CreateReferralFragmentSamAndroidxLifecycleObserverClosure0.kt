/*
 * Adapts a Kotlin function to a LiveData Observer and forwards each emitted value to it; equality
 * and hash follow the wrapped function, so two adapters of one function compare equal.
 */
package app.talvelor.bike.ui.referAndEarn

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class CreateReferralFragmentSamAndroidxLifecycleObserverClosure0(val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): kotlin.Function<*> = function

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter)
            function == other.getFunctionDelegate()
        else
            false

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
