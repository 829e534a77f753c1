package app.talvelor.bike.ui.stories

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as a LiveData Observer; two wrappers are equal when they wrap the same function.
internal class StoriesActivitySamAndroidxLifecycleObserverClosure0(
    val handler: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    /**
     * Equality follows the wrapped function, so removing an observer with a new wrapper around the
     * same function still matches the registered one.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return handler == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = handler

    /**
     * Hashes the same function that equals compares, keeping both consistent.
     */
    override fun hashCode(): Int = handler.hashCode()

    override fun onChanged(value: Any?) {
        handler(value)
    }
}
