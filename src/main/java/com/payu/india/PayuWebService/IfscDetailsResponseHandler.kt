/*
 * Turns a finished HTTP response into a parsed model, a message and a second string, then passes
 * all three to the callback. Only a 200 or 204 status with a body that passes the validity check
 * is parsed. The command string then picks which parser reads the body. Any other status leaves
 * the model null and uses the status description as the error. In every case the body, the post
 * data and that error go through the shared response validator. The validator's pair supplies the
 * callback's two strings.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

internal fun handleIfscDetailsResponse(
    response: HttpResponse,
    command: String,
    responseValue: String,
    requestModel: PayUValidateGenerateRequestModel,
    callback: (com.payu.india.Model.IFSCCodeDetails?, String, String) -> Unit
) {
    val responseCode = response.status
    val errorMessage: String?
    val payuIfscCodeDetails: com.payu.india.Model.IFSCCodeDetails? = if (responseCode != HttpStatusCode.OK && responseCode != HttpStatusCode.NoContent) {
        errorMessage = responseCode.description
        null
    } else {
        // A null error here tells the validator that the status was accepted.
        errorMessage = null
        com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser()
        // When the body fails the validity check, the model is null but the error stays null. The
        // validator alone then decides what message the callback receives.
        if (!com.payu.india.PayUDataFetcher.PayUResponseParser.isValidResponse(responseValue)) {
            null
        } else {
            // An exact, case-sensitive match on the request's command chooses the parser. The
            // three sign-in OTP commands share parseSignInOtp. Any command not listed, including
            // the empty string, is read into IFSCCodeDetails through the shared JSON serializer.
            when (command) {
                "checkoutx_IFSC" -> com.payu.india.PayUDataFetcher.PayUResponseParser.parseCheckoutIfsc(responseValue)
                "send_sign_in_otp" -> com.payu.india.PayUDataFetcher.PayUResponseParser.parseSignInOtp(responseValue)
                "validate_fetch_assets" -> com.payu.india.PayUDataFetcher.PayUResponseParser.parseFetchAssets(responseValue)
                "payment_related_details_for_mobile_sdk" -> com.payu.india.PayUDataFetcher.PayUResponseParser.parseMobileSdkDetails(responseValue)
                "check_isDomestic" -> com.payu.india.PayUDataFetcher.PayUResponseParser.parseIsDomestic(responseValue)
                "get_sdk_configuration" -> com.payu.india.PayUDataFetcher.PayUResponseParser.parseSdkConfiguration(responseValue)
                "validate_offer_details" -> com.payu.india.PayUDataFetcher.PayUResponseParser.parseValidateOfferDetails(responseValue)
                "eligibleBinsForEMI" -> com.payu.india.PayUDataFetcher.PayUResponseParser.parseEligibleBinsForEmi(responseValue)
                "resend_sign_in_otp" -> com.payu.india.PayUDataFetcher.PayUResponseParser.parseSignInOtp(responseValue)
                "get_checkout_details" -> com.payu.india.PayUDataFetcher.PayUResponseParser.parseCheckoutDetails(responseValue)
                "get_checkout_details_dynamic" -> com.payu.india.PayUDataFetcher.PayUResponseParser.parseCheckoutDetailsDynamic(responseValue)
                "verify_sign_in_otp" -> com.payu.india.PayUDataFetcher.PayUResponseParser.parseSignInOtp(responseValue)
                "get_all_offer_details" -> com.payu.india.PayUDataFetcher.PayUResponseParser.parseAllOfferDetails(responseValue)
                "get_merchant_ibibo_codes" -> com.payu.india.PayUDataFetcher.PayUResponseParser.parseMerchantIbiboCodes(responseValue)
                "getBinInfo" -> com.payu.india.PayUDataFetcher.PayUResponseParser.parseBinInfo(responseValue)
                "get_payment_details" -> com.payu.india.PayUDataFetcher.PayUResponseParser.parsePaymentDetails(responseValue)
                "fetch_quick_pay_option" -> com.payu.india.PayUDataFetcher.PayUResponseParser.parseQuickPayOption(responseValue)
                "vas_for_mobile_sdk" -> com.payu.india.PayUDataFetcher.PayUResponseParser.parseVasForMobileSdk(responseValue)
                "get_transaction_info" -> com.payu.india.PayUDataFetcher.PayUResponseParser.parseTransactionInfo(responseValue)
                "getEmiAmountAccordingToInterest" -> com.payu.india.PayUDataFetcher.PayUResponseParser.parseEmiAmountAccordingToInterest(responseValue)
                "get_payment_instrument" -> com.payu.india.PayUDataFetcher.PayUResponseParser.parsePaymentInstrument(responseValue)
                "verify_payment" -> com.payu.india.PayUDataFetcher.PayUResponseParser.parseVerifyPayment(responseValue)
                else -> com.payu.india.PayUDataFetcher.PayUResponseParser.parseWithSerializer(com.payu.india.Model.IFSCCodeDetails::class.java, com.payu.india.PayUDataFetcher.PayUParser.json.serializersModule, com.payu.india.PayUDataFetcher.PayUParser.json, responseValue)
            }
        }
    }

    val postData = requestModel.postDataString
    // The call looks up the "msg" key. It also gets the original post data and the error chosen
    // above, so it can build the callback's strings for both success and failure.
    val result = PayUWebService.responseValidator.parseResponseValue("msg", responseValue, postData, errorMessage)
    // If the validator returns a null first element, the callback gets an empty string in its
    // place. The second element is passed through unchanged.
    callback(payuIfscCodeDetails, result.first.orEmpty(), result.second)
}
