package app.talvelor.bike.base.commonRepo

/**
 * Tells the caller whether an operation it started (a request, a reset, a form) succeeded.
 */
interface ResponseCallback {
    fun onSuccess()
    fun onFailure()
}
