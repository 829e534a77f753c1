package app.talvelor.bike.baseFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Runs the request that the block puts into a [RequestWrapper]: its `single` is subscribed on the
 * IO scheduler and its result handed to `onSuccess`, or the error to `onFail`, on the main thread.
 * A block that sets no request does nothing. The screens reach this under several names; each
 * name below does the same.
 */
fun <T> apiCall(block: RequestWrapper<T>.() -> Unit) {
    val wrapper = RequestWrapper<T>()
    wrapper.block()
    val single = wrapper.single ?: return
    single.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ wrapper.onSuccess(it) }, { wrapper.onFail(it) })
}

fun <T> apiRx(block: RequestWrapper<T>.() -> Unit) = apiCall(block)

fun <T> executeRequest(block: RequestWrapper<T>.() -> Unit) = apiCall(block)

fun <T> callApi(block: RequestWrapper<T>.() -> Unit) = apiCall(block)

fun <T> apiRequest(block: RequestWrapper<T>.() -> Unit) = apiCall(block)

fun <T> executeApiRequest(block: RequestWrapper<T>.() -> Unit) = apiCall(block)

fun <T> execute(block: RequestWrapper<T>.() -> Unit) = apiCall(block)

fun <T> subscribeApi(block: RequestWrapper<T>.() -> Unit) = apiCall(block)

fun <T> makeApiCall(block: RequestWrapper<T>.() -> Unit) = apiCall(block)

fun <T> executeApiCall(block: RequestWrapper<T>.() -> Unit) = apiCall(block)

fun <T> runRequest(block: RequestWrapper<T>.() -> Unit) = apiCall(block)

fun <T> makeRequest(block: RequestWrapper<T>.() -> Unit) = apiCall(block)

fun <T> executeApi(block: RequestWrapper<T>.() -> Unit) = apiCall(block)

fun <T> executeAPI(block: RequestWrapper<T>.() -> Unit) = apiCall(block)

fun <T> safeCall(block: RequestWrapper<T>.() -> Unit) = apiCall(block)

fun <T> makeApiRequest(block: RequestWrapper<T>.() -> Unit) = apiCall(block)

/** Runs the request that this setup block describes. */
fun <T> ((RequestWrapper<T>) -> Unit).executeRx() = apiCall(this)
