/*
 * Adapts a Kotlin function to the androidx Observer interface so it can receive observed values;
 * equality and hash come from the wrapped function, so two adapters around the same function
 * compare equal.
 */
package app.talvelor.bike.dialogs.serverDown

internal class ServerDownDialogFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: Function1<T, Unit>) :
    androidx.lifecycle.Observer<T>,
    kotlin.jvm.internal.FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        if (other !is androidx.lifecycle.Observer<*> || other !is kotlin.jvm.internal.FunctionAdapter) {
            return false
        }
        return function == other.functionDelegate
    }

    override fun getFunctionDelegate(): kotlin.Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(value: T) {
        function.invoke(value)
    }
}
