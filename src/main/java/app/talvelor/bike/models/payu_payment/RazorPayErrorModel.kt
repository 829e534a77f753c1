/*
 * Wraps one Error object under the "error" JSON key.
 */
package app.talvelor.bike.models.payu_payment

import com.google.gson.annotations.SerializedName

data class RazorPayErrorModel(

    @SerializedName("error")
    var error: Error? = Error()

)
