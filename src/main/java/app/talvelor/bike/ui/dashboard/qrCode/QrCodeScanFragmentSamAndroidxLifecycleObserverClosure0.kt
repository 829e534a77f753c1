/*
 * Adapts a Kotlin function to an androidx lifecycle Observer, forwarding each changed value to
 * that function.
 */
package app.talvelor.bike.ui.dashboard.qrCode

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class QrCodeScanFragmentSamAndroidxLifecycleObserverClosure0(val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Two adapters are equal when they wrap an equal function, and hashCode follows the same
     * function, so an observer rebuilt from that function matches this one.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*>) {
            if (other is FunctionAdapter) {
                return function == other.getFunctionDelegate()
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
