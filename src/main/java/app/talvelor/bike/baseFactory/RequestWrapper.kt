package app.talvelor.bike.baseFactory

import androidx.lifecycle.LifecycleObserver
import io.reactivex.Single

/**
 * Holds a request and its callbacks. Both callbacks default to doing nothing, so unset handlers
 * are skipped silently.
 */
open class RequestWrapper<T> : LifecycleObserver {
    var single: Single<T>? = null

    /** The same request as [single], under the name some setups use. */
    var call: Single<T>?
        get() = single
        set(value) {
            single = value
        }
    var onSuccess: (T) -> Unit = {}
    var onFail: (Throwable) -> Unit = {}
}
