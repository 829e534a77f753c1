/*
 * Builds PayUValidateGenerateRequestModel descriptors for PayU calls: form-encoded postservice
 * requests, whose URL depends only on the environment, and JSON API requests, where the command
 * selects both the path appended to a per-environment base and the headers.
 */
package com.payu.india.PayURequestGenerator.PayUUrlManager

import com.payu.india.Model.PayUValidateGenerateRequestModel

object PayUUrlAndHeaderManager {
    /**
     * A getter, so each read builds a new map; changing the headers of one result does not affect
     * later calls.
     */
    val clientHeaders: LinkedHashMap<String, String>
    get() = linkedMapOf("Content-Type" to "application/json; charset=utf8", "clientType" to "payu")

    fun buildPostServiceModel(command: String, environment: String): PayUValidateGenerateRequestModel {
        val model = PayUValidateGenerateRequestModel()
        // Only the exact, case-sensitive string Test selects the test host; Production, an empty
        // string or any other value falls through to the live host.
        val isTest = environment == "Test"

        model.url = if (isTest) "https://test.payu.in/merchant/postservice?form=2"
        else "https://info.payu.in/merchant/postservice.php?form=2"

        model.command = command
        model.headers = linkedMapOf("Content-Type" to "application/x-www-form-urlencoded; charset=utf-8")

        return model
    }

    fun buildApiModel(command: String, environment: String): PayUValidateGenerateRequestModel {
        val apiModel = PayUValidateGenerateRequestModel()
        val isTest = environment == "Test"

        val baseUrl = if (isTest) "https://pp93test.payu.in/" else "https://api.payu.in/"

        apiModel.url = when (command) {
            "send_sign_in_otp" -> baseUrl + "otp/send"
            "verify_sign_in_otp" -> baseUrl + "otp/verify"
            "get_all_offer_details" -> baseUrl + "offers/transactions"
            "validate_offer_details" -> baseUrl + "offers/transactions/validate"
            "update_device_id" -> baseUrl + "fems/v1/device-details"
            "fetch_quick_pay_option" -> baseUrl + "recommendation/v1/fetch"
            "validate_fetch_assets" -> baseUrl + "ads/FetchAssets"
            "update_payu_id" -> baseUrl + "ads/update_payuId"
            "post_ads_impression" -> baseUrl + "sdk/ads/impression"
            else -> {
                // An unknown command leaves url null and records this message, but the code still
                // stores the command and gives it the default JSON headers below.
                apiModel.errorString = "API not found"
                null
            }
        }
        apiModel.command = command
        apiModel.headers = when (command) {
            "send_sign_in_otp",
            "verify_sign_in_otp" -> clientHeaders
            "validate_offer_details",
            "get_all_offer_details" -> linkedMapOf("Content-Type" to "application/json")
            "fetch_quick_pay_option" -> linkedMapOf("Content-Type" to "application/json", "source" to "internal")
            else -> linkedMapOf("Content-Type" to "application/json; charset=utf8")
        }
        return apiModel
    }
}
