/*
 * Prepares signed requests for three commands: validate_offer_details, get_all_offer_details and
 * fetch_quick_pay_option. fetchV2ApiHashAndUpdatePaymentParam checks the key, runs the command's
 * validator and builds a JSON body into the model's postParams. It then forms a signing string
 * from that body and a GMT date. When the locally computed hash is empty, it hands the signing
 * string to the caller's hashFunction and, once hashes come back, writes date and HMAC
 * authorization headers into the model. Both results and errors go out through paramsTheGenerated,
 * as (command, null, model) or (null, message, null).
 */
package com.payu.india.PayURequestGenerator

import com.payu.india.DateTime
import com.payu.india.Model.PayURequest.PayUModelPaymentParam
import com.payu.india.Model.PayURequestHeaderParams
import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.PayURequestGenerator.PayURequestParams.PayUV2ParamsGenerator.PayUGlobalVaultParamGenerator
import com.payu.india.PayURequestGenerator.PayURequestParams.PayUV2ParamsGenerator.PayUOffersParamsGenerator
import com.payu.india.PayURequestGenerator.PayUValidations.PayUGlobalVaultValidation
import com.payu.india.PayURequestGenerator.PayUValidations.PayURequestValidation
import com.payu.india.PayURequestGenerator.PayUValidations.PayUSDKValidation
import com.payu.india.Payu.PayUV2Utils
import com.payu.india.Payu.PayuUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

object PayURequestGenerator {

    /**
     * The key and validation failures report through paramsTheGenerated and return at once.
     * Success is reported only from inside the callback given to hashFunction.
     */
    @JvmStatic
    fun fetchV2ApiHashAndUpdatePaymentParam(
        command: String,
        paymentParam: PayUModelPaymentParam,
        hashFunction: (HashMap<String, String?>, (HashMap<String, String?>) -> Unit) -> Unit,
        payUValidateGenerateRequestModel: PayUValidateGenerateRequestModel,
        paramsTheGenerated: (String?, String?, PayUValidateGenerateRequestModel?) -> Unit
    ) {
        if (paymentParam.key.isNullOrEmpty()) {
            paramsTheGenerated(
                null,
                "Key is missing,",
                null
            )
            return
        }

        var message = ""
        // A command outside the three cases runs no validator, so message stays empty and the
        // method carries on.
        when (command) {
            "validate_offer_details" -> {
                PayUSDKValidation()
                message = PayUSDKValidation.validate(paymentParam) + ""
            }
            "get_all_offer_details" -> {
                PayURequestValidation()
                message = PayURequestValidation.validate(paymentParam) + ""
            }
            "fetch_quick_pay_option" -> {
                PayUGlobalVaultValidation()
                message = PayUGlobalVaultValidation.validate(paymentParam) + ""
            }
        }
        // Any non-empty validator text counts as an error and stops the request before a body is
        // built.
        if (message.isNotEmpty()) {
            paramsTheGenerated(
                null,
                message,
                null
            )
            return
        }
        var allPostParams = ""

        when (command) {
            "validate_offer_details" -> {
                PayUOffersParamsGenerator()
                // Only the first element of offerKeys is sent. cardTokenType is written without
                // quotes, so its value must already be valid JSON on its own.
                allPostParams =
                    "{\"amount\":\"" +
                            paymentParam.amount + "\"," +
                            "\"clientId\":\"" +
                            paymentParam.clientId + "\"," +
                            "\"offerKeys\":[\"" +
                            paymentParam.offerKeys?.get(0) + "\"]," +
                            "\"paymentDetail\":" +
                            "{\"cardNumber\":\"" +
                            paymentParam.cardDetail?.cardNumber + "\"," +
                            "\"cardHash\":\"" +
                            paymentParam.cardDetail?.cardHash + "\"," +
                            "\"cardMask\":\"" +
                            paymentParam.cardDetail?.cardMask + "\"," +
                            "\"paymentCode\":\"" +
                            paymentParam.paymentCode + "\",\"category\":\"" +
                            paymentParam.category + "\",\"vpa\":\"" + paymentParam.vpa + "\"," + "\"cardTokenType\":" + paymentParam.cardTokenType + "}," +
                            "\"userDetail\":{\"email\":\"" + paymentParam.email + "\"," + "\"phoneNo\":\"" + paymentParam.phone + "\"," + "\"userToken\":\"" + paymentParam.userToken + "\"}}" ?: ""
            }
            "get_all_offer_details" -> {
                PayUOffersParamsGenerator()
                // amount is written unquoted here, unlike in validate_offer_details: amount 100
                // and token u1 give {"amount":100,"userToken":"u1"}.
                allPostParams =
                    "{\"amount\":" + paymentParam.amount + ",\"userToken\":\"" + paymentParam.userToken + "\"}" ?: ""
            }
            "fetch_quick_pay_option" -> {
                PayUGlobalVaultParamGenerator()
                allPostParams = PayUGlobalVaultParamGenerator.buildRequestJson(paymentParam) + ""
            }
        }


        if (allPostParams.isEmpty()) {
            paramsTheGenerated(
                null,
                "Post params are missing, ",
                null
            )
        } else payUValidateGenerateRequestModel.postParams = allPostParams
        PayUV2Utils()
        val payURequestHeaderParams = PayURequestHeaderParams()

        DateTime()

        // The calendar's zone does not change the instant. sdf formats in GMT with English names,
        // whatever the device's default zone and language.
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getTimeZone("UTC")
        val date: Date = calendar.time
        val sdf: SimpleDateFormat
        sdf = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
        sdf.timeZone = TimeZone.getTimeZone("GMT")
        val dateString = sdf.format(date)
        // The pipes separate body and date, so body B and date D give "B|D|". This exact text,
        // trailing pipe included, is what hashFunction receives to be hashed.
        val signingString = allPostParams + "|" + dateString + "|"
        // Generating date hash
        PayuUtils()
        val dateHash = PayuUtils.getHash(dateString, "Date") + ""

        PayuUtils()
        // The signing-string hash and the date hash are joined into one string, and its emptiness
        // decides whether hashFunction is called.
        val stringHash = PayuUtils.getHash(signingString, "Signing String") + dateHash

        payURequestHeaderParams.date = dateString
        payURequestHeaderParams.signingString = signingString
        payURequestHeaderParams.hash = stringHash
        // When stringHash is not empty, nothing further happens: no headers are written and
        // paramsTheGenerated is not called.
        if (stringHash.isEmpty()) {
            val hashMap = HashMap<String, String?>()

            // The same signing string is sent under both hashString and signing_string, and
            // hashName tells the hash provider which command it is for.
            hashMap["hashString"] = payURequestHeaderParams.signingString
            hashMap["signing_string"] = payURequestHeaderParams.signingString
            hashMap["hashName"] = command

            // hashesFromServer is read for the signature under the command name, or under
            // quickPayEvent for fetch_quick_pay_option.
            hashFunction(hashMap) { hashesFromServer: HashMap<String, String?> ->
                if (hashesFromServer.containsKey(command)
                    && hashesFromServer[command].isNullOrEmpty()) {
                    paramsTheGenerated(
                        null,
                        "Invalid Command",
                        null
                    )
                    return@hashFunction
                } else if (command == "fetch_quick_pay_option" && hashesFromServer["quickPayEvent"].isNullOrEmpty()) {
                    paramsTheGenerated(
                        null,
                        "Invalid Command",
                        null
                    )
                    return@hashFunction
                }
                // The model's headers map is changed in place. If the model has no headers map,
                // both put calls are skipped and headers stays null.
                val hardcodedKey = payUValidateGenerateRequestModel.headers
                hardcodedKey?.put("date", payURequestHeaderParams.date)

                val hashName = if (command == "fetch_quick_pay_option") {
                    "quickPayEvent"
                } else {
                    command
                }
                PayUV2Utils()
                // An absent entry becomes the text "null" through toString and goes into the
                // signature as that text.
                val signatureLocal = hashesFromServer[hashName].toString()

                // Key K and signature S give hmac username="K", algorithm="sha512",
                // headers="date", signature="S". The date header put above is the same date string
                // that sits inside the signed text.
                val strHeader = "hmac username=\"" + (paymentParam.key ?: "") + "\", algorithm=\"sha512\", headers=\"date\", signature=\"" + signatureLocal + "\""
                hardcodedKey?.put("authorization", strHeader)

                payUValidateGenerateRequestModel.headers = hardcodedKey
                paramsTheGenerated(command, null, payUValidateGenerateRequestModel)
            }
        }
    }

    @JvmStatic
    fun createRequestModel(mMerchantKey: String?): PayUValidateGenerateRequestModel {
        // Only merchantKey and requestType are set here. headers and postParams are left to the
        // caller and to fetchV2ApiHashAndUpdatePaymentParam.
        val mPayUValidateGenerateRequestModel = PayUValidateGenerateRequestModel()
        mPayUValidateGenerateRequestModel.merchantKey = mMerchantKey
        mPayUValidateGenerateRequestModel.requestType = 1
        return mPayUValidateGenerateRequestModel
    }
}
