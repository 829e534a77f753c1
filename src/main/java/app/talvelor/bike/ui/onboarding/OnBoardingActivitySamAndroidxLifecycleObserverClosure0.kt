/*
 * Wraps a plain function as a LiveData Observer. Equality and hashing use the wrapped function, so
 * two wrappers around the same function count as the same observer.
 */
package app.talvelor.bike.ui.onboarding

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class OnBoardingActivitySamAndroidxLifecycleObserverClosure0(
    val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
    override fun hashCode(): Int = function.hashCode()
    override fun onChanged(value: Any?) { function.invoke(value) }
}
