package app.talvelor.bike.models.securityDeposit

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** One quick-add amount offered on the deposit screen, with the label its chip shows. */
@Parcelize
data class MinRechargeAddMoney(
    @SerializedName("amount") val amount: Double?,
    @SerializedName("text") val text: String?
) : Parcelable
