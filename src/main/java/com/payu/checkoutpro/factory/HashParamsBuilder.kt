/*
 * Builds the request map for hash generation. For a given hash name it assembles a pipe-delimited
 * "hashString" from the payment params and additionalParams and pairs it with "hashName". Most
 * names follow a key|name|value| pattern. payment_source and si_payment_source instead build the
 * full transaction string and may add a "postSalt" for split payments. An empty map is returned
 * whenever the needed input is absent.
 */
package com.payu.checkoutpro.factory

import com.payu.base.models.PayUPaymentParams
import org.json.JSONObject

internal class HashParamsBuilder(val paymentParams: PayUPaymentParams) {

    private lateinit var hashName: String

    /**
     * Casts written with as String require the looked-up entry to be a non-null String whenever
     * additionalParams is non-empty. The as? casts used for the udf values yield null instead.
     */
    fun buildHashParams(hashName: String): HashMap<String, String> {

        return when (hashName) {
            "get_eligible_payment_options" -> {

                val additionalParams: MutableMap<String, Any?>? = paymentParams.additionalParams

                // Example: key "K" and entry "abc" give "K|get_eligible_payment_options|abc|".
                // With null or empty additionalParams the map stays empty.
                val hashString = if (additionalParams.isNullOrEmpty()) null
                else additionalParams["get_eligible_payment_options"] as String

                val hashParamsMap = HashMap<String, String>()
                if (null != hashString) {
                    hashParamsMap["hashString"] =
                        paymentParams.key.toString() + "|" + hashName + "|" + hashString + "|"
                    hashParamsMap["hashName"] = hashName
                }
                hashParamsMap
            }

            "payment_source" -> {

                // Only a null map returns early here. An empty map still builds the string, with
                // every udf null.
                val additionalParams = paymentParams.additionalParams ?: return HashMap()

                val udf1: String? = additionalParams["udf1"] as? String
                val udf2: String? = additionalParams["udf2"] as? String
                val udf3: String? = additionalParams["udf3"] as? String
                val udf4: String? = additionalParams["udf4"] as? String
                val udf5: String? = additionalParams["udf5"] as? String

                val hashParamsMap = HashMap<String, String>()
                // Field order is key, transaction id, amount, product info, first name, email,
                // then udf1 to udf5, followed by six pipes that end the string. A null udf is
                // concatenated as the text "null".
                hashParamsMap["hashString"] =
                    paymentParams.key.toString() +
                            "|" +
                            paymentParams.transactionId + "|" +
                            paymentParams.amount + "|" +
                            paymentParams.productInfo + "|" +
                            paymentParams.firstName + "|" +
                            paymentParams.email + "|" +
                            udf1 + "|" +
                            udf2 + "|" +
                            udf3 + "|" +
                            udf4 + "|" +
                            udf5 + "|" +
                            "|" +
                            "|" +
                            "|" +
                            "|" +
                            "|"
                hashParamsMap["hashName"] = hashName
                if (paymentParams.splitPaymentDetails != null) {
                    // The split details are passed as a separate entry prefixed with a pipe rather
                    // than being appended to hashString.
                    hashParamsMap["postSalt"] = "|" + paymentParams.splitPaymentDetails
                }
                hashParamsMap

            }

            "lookup_api_hash" -> {

                val additionalParams: MutableMap<String, Any?>? = paymentParams.additionalParams

                // Unlike the other names, hashString here is the raw lookup_post_data value with
                // no key or name around it.
                return if (additionalParams.isNullOrEmpty()) HashMap()
                else {
                    val hashParamsMap = HashMap<String, String>()
                    hashParamsMap["hashString"] = additionalParams["lookup_post_data"] as String
                    hashParamsMap["hashName"] = hashName
                    hashParamsMap
                }

            }

            "si_payment_source" -> {

                val additionalParams: MutableMap<String, Any?>? = paymentParams.additionalParams
                // Both additionalParams and the SI params must be present, and if either is
                // missing an empty map is returned.
                if (additionalParams.isNullOrEmpty() || paymentParams.payUSIParams == null) return HashMap()
                val payUSIParams = paymentParams.payUSIParams

                val udf1: String? = additionalParams["udf1"] as? String
                val udf2: String? = additionalParams["udf2"] as? String
                val udf3: String? = additionalParams["udf3"] as? String
                val udf4: String? = additionalParams["udf4"] as? String
                val udf5: String? = additionalParams["udf5"] as? String

                val hashParamsMap = HashMap<String, String>()


                // These are the serialized SI details that are appended to the hash string.
                // Remarks are included only when non-empty.
                var siObject = JSONObject()
                siObject.put("billingAmount", payUSIParams?.billingAmount)
                siObject.put("billingCurrency", payUSIParams?.billingCurrency)
                siObject.put("billingCycle", payUSIParams?.billingCycle)
                siObject.put("billingInterval", payUSIParams?.billingInterval)
                siObject.put("paymentStartDate", payUSIParams?.paymentStartDate)
                siObject.put("paymentEndDate", payUSIParams?.paymentEndDate)
                if (payUSIParams?.remarks.isNullOrEmpty().not()) {
                    siObject.put("remarks", payUSIParams?.remarks)
                }
                // billingLimit and billingRule are added only when isUPISI is the Boolean true,
                // and each only when its name is non-empty.
                if (additionalParams["isUPISI"] == true) {
                    if (payUSIParams?.billingLimit?.name.isNullOrEmpty().not()) {
                        siObject.put("billingLimit", payUSIParams?.billingLimit)
                    }
                    if (payUSIParams?.billingRule?.name.isNullOrEmpty().not()) {
                        siObject.put("billingRule", payUSIParams?.billingRule)
                    }
                }


                // A non-empty enach_amount overrides the payment amount, so enach_amount "1.00"
                // with amount "500" hashes "1.00".
                var amount = additionalParams["enach_amount"] as? String
                if (amount.isNullOrEmpty()) {
                    amount = paymentParams.amount
                }
                var freeTrial = ""
                if(payUSIParams?.isFreeTrial == true) {
                    freeTrial = "1|"
                }
                // The layout matches payment_source, followed by the SI JSON and an optional
                // free-trial flag. The result looks like "...|udf5||||||{...}|", with "1|" added
                // when isFreeTrial is true.
                hashParamsMap["hashString"] =
                    paymentParams.key.toString() +
                            "|" +
                            paymentParams.transactionId + "|" +
                            amount + "|" +
                            paymentParams.productInfo + "|" +
                            paymentParams.firstName + "|" +
                            paymentParams.email + "|" +
                            udf1 + "|" +
                            udf2 + "|" +
                            udf3 + "|" +
                            udf4 + "|" +
                            udf5 + "|" +
                            "|" +
                            "|" +
                            "|" +
                            "|" +
                            "|" + siObject + "|" +
                            freeTrial
                hashParamsMap["hashName"] = hashName
                if (paymentParams.splitPaymentDetails != null) {
                    hashParamsMap["postSalt"] = "|" + paymentParams.splitPaymentDetails
                }
                hashParamsMap

            }

            else -> {
                val additionalParams: MutableMap<String, Any?>? = paymentParams.additionalParams

                // Picks the value placed between the name and the trailing pipe. An unrecognised
                // name or a missing entry gives null, which leaves the map empty.
                val hashString = when (hashName) {
                    "check_isDomestic" -> {
                        if (additionalParams.isNullOrEmpty()) null else additionalParams["card_bin"] as String
                    }
                    "verify_payment" -> {
                        paymentParams.transactionId
                    }
                    "get_checkout_details" -> {
                        // check_eligibility_var1 wins when non-empty, otherwise
                        // get_checkout_details_var1 is used, and the result is null if both are
                        // empty.
                        if (additionalParams.isNullOrEmpty()) null else {
                            val checkEligibilityVar1 = additionalParams["check_eligibility_var1"] as? String
                            val getCheckoutDetailsVar1 = additionalParams["get_checkout_details_var1"] as? String

                            when {
                                !checkEligibilityVar1.isNullOrEmpty() -> checkEligibilityVar1
                                !getCheckoutDetailsVar1.isNullOrEmpty() -> getCheckoutDetailsVar1
                                else -> null
                            }
                        }
                    }
                    "delete_payment_instrument", "payment_related_details_for_mobile_sdk" -> {
                        // A null or empty user credential falls back to the literal "default".
                        paymentParams.userCredential.takeIf { !it.isNullOrEmpty() } ?: "default"
                    }
                    "check_offer_details" -> {
                        if (additionalParams.isNullOrEmpty()) null else additionalParams["offerKeys"] as String
                    }
                    "check_balance" -> {
                        if (additionalParams.isNullOrEmpty()) null else additionalParams["check_balance_var1"] as String
                    }
                    "getEmiAmountAccordingToInterest" -> {
                        paymentParams.amount
                    }
                    "eligibleBinsForEMI", "vas_for_mobile_sdk" -> {
                        "default"
                    }
                    "validateVPA" -> {
                        if (additionalParams.isNullOrEmpty()) null else additionalParams["validateVPA"] as String
                    }
                    "get_sdk_configuration" -> {
                        "GET"
                    }
                    "getBinInfo" -> {
                        if (additionalParams.isNullOrEmpty()) null else additionalParams["var1"] as String
                    }
                    else -> {
                        null
                    }
                }

                val hashParamsMap = HashMap<String, String>()
                // A null value leaves the map empty rather than holding only a hashName.
                if (null != hashString) {
                    // Example: name "verify_payment", key "K" and transaction id "T1" give
                    // "K|verify_payment|T1|".
                    hashParamsMap["hashString"] =
                        paymentParams.key.toString() + "|" + hashName + "|" + hashString + "|"
                    hashParamsMap["hashName"] = hashName
                }
                hashParamsMap
            }
        }
    }
}
