/*
 * Handles the result of an asynchronous Retrofit call that returns a BaseResponse. When the HTTP
 * status is a success, it parses the response's data into a RateCardResponse with Gson.
 */
package app.talvelor.bike.ui.securityDeposit

import app.talvelor.bike.models.BaseResponse
import app.talvelor.bike.models.responseobjects.RateCardResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SecurityDepositFragmentGetTariffForLatLngClosure(
    private val fragment: SecurityDepositFragment
) : Callback<BaseResponse> {

    override fun onResponse(call: Call<BaseResponse?>, response: Response<BaseResponse?>) {
        try {
            if (response.isSuccessful) {
                // The TypeToken passes the full type to Gson. A null body makes the !! throw, and
                // that error ends in the catch below, along with any Gson parse error.
                val type = object : TypeToken<RateCardResponse>() {}.type
                // The parsed rate card is not used further
                val responseModel =
                    Gson().fromJson<RateCardResponse>(response.body()!!.getData(), type)
            }
        } catch (e: Exception) {
            // Errors are only printed, so nothing reaches the fragment.
            e.printStackTrace()
        }
    }

    override fun onFailure(call: Call<BaseResponse?>, t: Throwable) {
    }
}
