/*
 * Holds the security-deposit details the server returns, with each JSON key mapped to a property
 * through Gson's SerializedName. The class is Parcelable, so the whole response can be passed
 * between Android components in a Bundle or Intent.
 */
package app.talvelor.bike.models.securityDeposit

import android.os.Parcelable
import app.talvelor.bike.models.Description
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel write and read code, so the Description and MinRechargeAddMoney
 * element types must be Parcelable too. The nullable properties accept keys missing from the JSON.
 * The non-null Double and Boolean properties fall back to 0.0 or false when Gson fills them
 * without calling the constructor. sdWaivedOff is a nullable Boolean, so an absent key stays null
 * rather than false.
 */
@Parcelize
data class SecurityDepositDetailsResponse(
    @SerializedName("description") val description: ArrayList<Description>?,
    @SerializedName("min_recharge") val minRecharge: Double,
    @SerializedName("min_recharge_add_money_list") val minRechargeAddMoneyList: ArrayList<MinRechargeAddMoney>?,
    @SerializedName("recharge_yulu_money_enable") val rechargeYuluMoneyEnable: Boolean,
    @SerializedName("redirect_older_invoice_flag") val redirectOlderInvoiceFlag: Boolean,
    @SerializedName("reharge_title") val rehargeTitle: String?,
    @SerializedName("sd_amount") val sdAmount: Double,
    @SerializedName("sd_amount_text") val sdAmountText: String?,
    @SerializedName("sd_sub_title") val sdSubTitle: String?,
    @SerializedName("sd_sub_title_text") val sdSubTitleText: String?,
    @SerializedName("sd_error_msg") val sdErrorMsg: String?,
    @SerializedName("sd_error_text_color") val sdErrorTextColor: String?,
    @SerializedName("bottom_text") val bottomText: String?,
    @SerializedName("bottom_value") val bottomValue: String?,
    @SerializedName("sd_text") val sdText: String?,
    @SerializedName("sd_title") val sdTitle: String?,
    @SerializedName("submit_button_color") val submitButtonColor: String?,
    @SerializedName("submit_text") val submitText: String?,
    @SerializedName("sumit_text_color") val sumitTextColor: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("tool_goto_text") val toolGotoText: String?,
    @SerializedName("tool_goto_text_color") val toolGotoTextColor: String?,
    @SerializedName("tool_title") val toolTitle: String?,
    @SerializedName("sd_waived_off") val sdWaivedOff: Boolean?

    ) : Parcelable
