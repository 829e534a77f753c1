/*
 * Bridges a Retrofit callback to a suspended coroutine. The waiting continuation resumes with true
 * only for a successful HTTP response, and with false for an error status, an exception while
 * handling it, or a transport failure.
 */
package app.talvelor.bike.services

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Resumes [continuation] with whether the location update call succeeded. */
class LocationTrackingServiceLocationUpdateCallClosure2x1(
    val continuation: CancellableContinuation<Boolean>
) : Callback<ObjectBaseResponseMeta<Any>> {
    override fun onResponse(call: Call<ObjectBaseResponseMeta<Any>>, response: Response<ObjectBaseResponseMeta<Any>>) {
        // Drops callbacks that arrive after the continuation was cancelled or completed, so it is
        // never resumed twice.
        if (!continuation.isActive) return
        try {
            // isSuccessful covers 2xx codes only, and the body is not inspected.
            if (response.isSuccessful) {
                continuation.resume(true)
            } else {
                response.errorBody()?.string()
                continuation.resume(false)
            }
        } catch (e: Exception) {
            e.message
            continuation.resume(false)
        }
    }

    override fun onFailure(call: Call<ObjectBaseResponseMeta<Any>>, t: Throwable) {
        if (!continuation.isActive) return
        t.message
        continuation.resume(false)
    }
}
