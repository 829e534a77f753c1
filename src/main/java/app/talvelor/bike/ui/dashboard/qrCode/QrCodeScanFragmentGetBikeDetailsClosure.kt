/*
 * Retrofit callback for the bike-details lookup made after a QR scan. A result is accepted only
 * when the HTTP call succeeds, the body's status is 200, a bleId is present, and the vehicle is
 * not a disallowed test vehicle. An accepted result is returned to the host activity, which then
 * finishes. Every other outcome, thrown exceptions included, goes through
 * QrCodeScanFragment.handleFailure.
 */
package app.talvelor.bike.ui.dashboard.qrCode

import android.content.Intent
import android.os.Parcelable
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.lease.models.BikeBleDetailsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QrCodeScanFragmentGetBikeDetailsClosure(
    private val fragment: QrCodeScanFragment,
    private val allowTestVehicle: Boolean,
    private val bikeNumber: String,
) : Callback<ObjectBaseResponseMeta<BikeBleDetailsResponse>> {
    override fun onFailure(
        call: Call<ObjectBaseResponseMeta<BikeBleDetailsResponse>>,
        t: Throwable,
    ) {
        // When no activity is attached, the failure is dropped without any handling.
        fragment.activity?.let {
            QrCodeScanFragment.handleFailure(
                fragment = fragment,
                activity = it
            )
        }
    }

    override fun onResponse(
        call: Call<ObjectBaseResponseMeta<BikeBleDetailsResponse>>,
        response: Response<ObjectBaseResponseMeta<BikeBleDetailsResponse>>
    ) {
        try {
            response.body().run {
                // Example: an HTTP 200 reply whose body carries status 404 still goes to the final
                // failure branch, because all three checks must hold.
                if (response.isSuccessful && this != null && this.status == 200) {
                    // A missing bleId fails the scan even when the response succeeded, and it
                    // returns before the test-vehicle check.
                    if (this.data?.bleId == null) {
                        QrCodeScanFragment.handleFailure(
                            fragment = fragment,
                            activity = fragment.requireActivity()
                        )
                        return
                    }
                    // Rejected only when the vehicle is flagged as test (isTestVehicle == 1)
                    // and test vehicles are not allowed. A vehicle not flagged as test, or
                    // test vehicles being allowed, lets the result through.
                    if (this.data?.isTestVehicle == 1 && !allowTestVehicle) {
                        QrCodeScanFragment.handleFailure(
                            fragment = fragment,
                            activity = fragment.requireActivity()
                        )
                        return
                    } else {
                        val intent = Intent().apply {
                            putExtra(
                                "result",
                                data as Parcelable
                            )
                            putExtra(
                                "bike_number",
                                bikeNumber
                            )
                        }
                        // The caller gets RESULT_OK with the extras result and bike_number, and
                        // the activity closes; when no activity is attached, nothing is returned.
                        fragment.activity?.run {
                            setResult(android.app.Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                } else {
                    QrCodeScanFragment.handleFailure(
                        fragment = fragment,
                        activity = fragment.requireActivity()
                    )
                }
            }
        } catch (e: Exception){
            // Any exception thrown while reading the response is logged and then reported through
            // the same failure handler.
            e.printStackTrace()
            QrCodeScanFragment.handleFailure(
                fragment = fragment,
                activity = fragment.requireActivity()
            )
        }
    }
}
