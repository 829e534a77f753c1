/*
 * Handles the HTTP response of a POST request as a suspend function run in a coroutine scope. When
 * the status equals one of two codes, it parses the raw text into a list chosen by the command
 * string; otherwise it takes the status description as the error. Either way, the text, the
 * request's validation data and any error pass through PayUResponseValidator. The callback then
 * gets the list and the validator's two strings.
 */
package com.payu.india.PayuWebService

import com.payu.india.Model.PayUValidateGenerateRequestModel
import com.payu.india.Model.StoredCard
import com.payu.india.PayUDataFetcher.PayUParser.PayUDataParser
import com.payu.india.PayUDataFetcher.PayUParser.jsonParser
import com.payu.india.PayUDataFetcher.PayUResponseParser
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.decodeFromString

// Parses a successful tokenised card response according to the command and reports the validated result
class PayUWebServiceGetTokenisedCardRequestInvokeSuspendInlinedExecutePostRequestClosure1x1(
  private val response: HttpResponse,
  private val command: String,
  private val responseValue: String?,
  private val request: PayUValidateGenerateRequestModel,
  private val callback: (ArrayList<*>?, String?, String?) -> Unit
) : suspend (CoroutineScope) -> Unit {

  /**
   * The scope argument is not used. The callback is called once, at the end, unless a parser
   * throws first.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    val errorMessage: String?
    val parsedCategory: ArrayList<*>?
    if (response.status == HttpStatusCode.e || response.status == HttpStatusCode.f) {
      // On this path the validator receives a null error, leaving the body text as its only input.
      errorMessage = null
      PayUDataParser()
      // If isValid rejects the text, the list is null. Otherwise the command picks the parser, and
      // the result is cast to ArrayList<*>?, so a parser returning anything else would make the
      // cast throw.
      parsedCategory =
        (if (!PayUResponseParser.isValid(responseValue)) {
          null
        } else {
          // Commands match as exact, case-sensitive strings. For example, "send_sign_in_otp",
          // "verify_sign_in_otp" and "resend_sign_in_otp" all reuse parseSignInOtp.
          when (command) {
            "get_merchant_ibibo_codes" -> PayUResponseParser.parseMerchantIbiboCodes(responseValue)
            "get_checkout_details_dynamic" -> PayUResponseParser.parseCheckoutDetailsDynamic(responseValue)
            "get_checkout_details" -> PayUResponseParser.parseCheckoutDetails(responseValue)
            "getEmiAmountAccordingToInterest" ->
              PayUResponseParser.parseEmiAmount(responseValue)

            "eligibleBinsForEMI" -> PayUResponseParser.parseEligibleBinsForEmi(responseValue)
            "get_payment_details" -> PayUResponseParser.parsePaymentDetails(responseValue)
            "send_sign_in_otp" ->
              PayUResponseParser.parseSignInOtp(responseValue)

            "verify_sign_in_otp" ->
              PayUResponseParser.parseSignInOtp(responseValue)

            "resend_sign_in_otp" ->
              PayUResponseParser.parseSignInOtp(responseValue)

            "check_isDomestic" -> PayUResponseParser.parseIsDomestic(responseValue)
            "verify_payment" -> PayUResponseParser.parseVerifyPayment(responseValue)
            "vas_for_mobile_sdk" -> PayUResponseParser.parseVasForMobileSdk(responseValue)
            "payment_related_details_for_mobile_sdk" ->
              PayUResponseParser.parsePaymentRelatedDetailsForMobileSdk(responseValue)

            "get_sdk_configuration" -> PayUResponseParser.parseSdkConfiguration(responseValue)
            "validate_offer_details" -> PayUResponseParser.parseValidateOfferDetails(responseValue)
            "fetch_quick_pay_option" -> PayUResponseParser.parseQuickPayOption(responseValue)
            "checkoutx_IFSC" -> PayUResponseParser.parseIfscCheckout(responseValue)
            "get_payment_instrument" -> PayUResponseParser.parsePaymentInstrument(responseValue)
            "get_transaction_info" -> PayUResponseParser.parseTransactionInfo(responseValue)
            "getBinInfo" -> PayUResponseParser.parseBinInfo(responseValue)
            "get_all_offer_details" -> PayUResponseParser.parseAllOfferDetails(responseValue)
            "validate_fetch_assets" -> PayUResponseParser.parseFetchAssets(responseValue)
            // Any other command is decoded as a list of stored cards
            else ->
              jsonParser.decodeFromString<ArrayList<StoredCard>>(responseValue!!)
          }
        }) as ArrayList<*>?
    } else {
      // Any other status leaves the list null and uses the status description as the error text.
      errorMessage = response.status.description
      parsedCategory = null
    }
    // The pair's first and second values become the callback's second and third arguments, after
    // the parsed list.
    val validatedResponse = PayUResponseValidator.validateResponse("msg", responseValue, request.validationData, errorMessage)
    callback.invoke(parsedCategory, validatedResponse.first, validatedResponse.second)
  }
}
