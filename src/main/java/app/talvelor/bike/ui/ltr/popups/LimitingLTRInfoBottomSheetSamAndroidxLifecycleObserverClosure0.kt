/*
 * Wraps a Kotlin function as a lifecycle Observer, so each emitted value is passed straight to
 * that function.
 */
package app.talvelor.bike.ui.ltr.popups

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LimitingLTRInfoBottomSheetSamAndroidxLifecycleObserverClosure0<T>(
    val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    /**
     * Two wrappers are equal when they wrap equal functions, and hashCode matches that rule, so a
     * registration can be found again when it is compared.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> =
        function

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
