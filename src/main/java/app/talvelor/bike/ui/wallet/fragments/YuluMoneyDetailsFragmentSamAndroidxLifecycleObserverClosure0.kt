/*
 * Wraps a Kotlin function as an androidx Observer that forwards each changed value to it.
 */
package app.talvelor.bike.ui.wallet.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class YuluMoneyDetailsFragmentSamAndroidxLifecycleObserverClosure0 (private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Equal to any observer adapter that wraps the same function
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && this.function == other.getFunctionDelegate()
    }

    /**
     * Hashes only the wrapped function, matching equals, so two adapters of one function hash
     * alike.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
