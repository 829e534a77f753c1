/*
 * Turns a checkout-details JSON response into a PayuResponsePg, one field per payment mode,
 * merchant setting and tax rate. parseCheckoutDetails is the entry point: it decodes the text,
 * takes the "details" object and passes that object to the helpers. isPaymentOptionAvailable
 * decides whether a mode is parsed at all. getPaymentDetails, getEmiOptions and the inline BNPL
 * loop then walk paymentOptions.<mode>.all (or a deeper path for EMI) and build one model per key.
 * Down status comes from the "downInfo" object of the same details object through
 * hasDownInfoValue, and missing text fields become empty strings rather than nulls.
 */
package com.payu.india.PayUDataFetcher.PayUParser

import com.payu.india.Model.Bnpl
import com.payu.india.Model.Emi
import com.payu.india.Model.MerchantInfo
import com.payu.india.Model.MerchantParamInfo
import com.payu.india.Model.PayUEmiTenures
import com.payu.india.Model.PaymentDetails
import com.payu.india.Model.PayuResponsePg
import com.payu.india.Model.TaxSpecification
import com.payu.india.Model.Upi
import com.payu.india.PayUDataFetcher.JsonResponseDecoder
import com.payu.india.Payu.PayuConstants
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * Stateless singleton, so its methods can be called from any thread; every call builds fresh lists
 * and model objects.
 */
object GetCheckoutDetailsParser {
    /**
     * Returns an empty list for a null array; otherwise the result has one entry per element, in
     * order.
     */
    fun parseStringArray(array: JsonArray?): ArrayList<String> {
        val list = ArrayList<String>()
        if (array != null) {
            for (element in array) {
                try {
                    // A non-primitive element or a JSON null becomes "", so ["a", null, {}] yields
                    // ["a", "", ""] and indexes stay aligned with the source array.
                    list.add((element as? JsonPrimitive)?.contentOrNull ?: "")
                } catch (e: Exception) {
                }
            }
        }
        return list
    }

    /**
     * Reports whether paymentitem appears in downInfo[paymentMode]; callers use it to set the
     * isBankDown flags.
     */
    fun hasDownInfoValue(
        downinfo: JsonObject?,
        paymentMode: String,
        paymentitem: String,
    ): Boolean {
        // Card modes "cc" and "dc" (any case) always give false here, whatever downInfo holds, so
        // card entries are never marked down by this check.
        if (downinfo != null && !downinfo.isNullOrEmpty() && !paymentMode.equals("cc",true) && !paymentMode.equals("dc",true)) {
            val array = downinfo[paymentMode] as? JsonArray
            if (!array.isNullOrEmpty()) {
                for (element in array) {
                    // Comparison ignores case: with downInfo {"nb":["AAA","bbb"]}, mode "nb" and
                    // item "BBB" return true, while item "CCC" falls through to false.
                    if ((element as? JsonPrimitive)?.contentOrNull != null && (element as? JsonPrimitive)?.contentOrNull.equals(paymentitem, ignoreCase = true)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Returns null when the path paymentOptions.emi.all.<emiType>.all is missing or not an object,
     * and a possibly empty list otherwise; callers treat both the same way.
     */
    fun getEmiOptions(emiType: String, responseObj: JsonObject?): ArrayList<Emi>? {
        // Each step uses a safe cast, so a wrong type at any level (for example "emi" being an
        // array) ends in null instead of throwing.
        val checkOutEmi = ((((responseObj?.get("paymentOptions") as? JsonObject)
                ?.get("emi") as? JsonObject)
                ?.get("all") as? JsonObject)
                ?.get(emiType) as? JsonObject)
                ?.get("all") as? JsonObject
        return if (checkOutEmi != null) {
            val emiArrayList = ArrayList<Emi>()
            // Each key of the inner "all" object becomes one Emi, with the key itself as bankCode,
            // in the key order of the JSON object.
            for (item in checkOutEmi.keys) {
                val itemObj = checkOutEmi[item] as? JsonObject
                val emi = Emi()
                emi.bankCode = item
                emi.title = (itemObj?.get("title") as? JsonPrimitive)?.contentOrNull ?: ""
                emi.shortTitle = (itemObj?.get("shortTitle") as? JsonPrimitive)?.contentOrNull ?: ""
                emi.minimumAmount = (itemObj?.get("minimumAmount") as? JsonPrimitive)?.contentOrNull ?: ""
                emi.maximumAmount = (itemObj?.get("maximumAmount") as? JsonPrimitive)?.contentOrNull ?: ""
                val tenureOptions = itemObj?.get("tenureOptions") as? JsonObject
                val eligiblity = itemObj?.get("eligibility") as? JsonObject
                if (eligiblity != null) {
                    // toBoolean() is true only for the text "true" in any case; "1", "yes" or a
                    // missing status give false. Without an eligibility object isEligible and
                    // reason keep the Emi defaults.
                    val status = (eligiblity["status"] as? JsonPrimitive)?.contentOrNull?.toBoolean() ?: false
                    emi.isEligible = status
                    emi.reason = (eligiblity["reason"] as? JsonPrimitive)?.contentOrNull ?:""
                }
                val tenures = ArrayList<PayUEmiTenures>()
                if (tenureOptions != null) {
                    // Each key under tenureOptions becomes one PayUEmiTenures, with the key as its
                    // bankCode.
                    for (tenure in tenureOptions.keys) {
                        val tenureObj = tenureOptions[tenure] as? JsonObject
                        val tenureEligibilityObj = tenureObj?.get("eligibility") as? JsonObject

                        val tenureobj = PayUEmiTenures()
                        tenureobj.bankCode = tenure
                        tenureobj.additionalCharge = (tenureObj?.get("additionalCharge") as? JsonPrimitive)?.contentOrNull
                            ?: ""
                        // downInfo is read from the object passed in as responseObj, here the
                        // "details" object, and is looked up under the "emi" mode by tenure key.
                        tenureobj.isBankDown = hasDownInfoValue(responseObj?.get("downInfo") as? JsonObject, "emi", tenure)
                        tenureobj.minimumAmount = (tenureObj?.get("minimumAmount") as? JsonPrimitive)?.contentOrNull ?: ""
                        tenureobj.maximumAmount = (tenureObj?.get("maximumAmount") as? JsonPrimitive)?.contentOrNull ?: ""
                        tenureobj.tenure = (tenureObj?.get("tenure") as? JsonPrimitive)?.contentOrNull ?: ""
                        tenureobj.interestRate = (tenureObj?.get("interestRate") as? JsonPrimitive)?.contentOrNull ?: ""
                        tenureobj.monthlyEmi = (tenureObj?.get("monthlyEmi") as? JsonPrimitive)?.contentOrNull ?: ""
                        tenureobj.interestCharged = (tenureObj?.get("interestCharged") as? JsonPrimitive)?.contentOrNull ?: ""
                        tenureobj.paybackAmount = (tenureObj?.get("paybackAmount") as? JsonPrimitive)?.contentOrNull ?: ""
                        tenureobj.bankCharge = (tenureObj?.get("bankCharge") as? JsonPrimitive)?.contentOrNull ?: ""
                        if (tenureEligibilityObj != null) {
                            tenureobj.isEligible = (tenureEligibilityObj["status"] as? JsonPrimitive)?.contentOrNull?.toBoolean() ?: false
                            tenureobj.reason = (tenureEligibilityObj["reason"] as? JsonPrimitive)?.contentOrNull ?: ""
                        }
                        tenures.add(tenureobj)
                    }
                }
                emi.emiTenures = tenures
                emiArrayList.add(emi)
            }
            // A present but empty "all" object yields an empty list, not null.
            emiArrayList
        } else null
    }

    /**
     * Parses the full response text; fields of the result stay at their PayuResponsePg defaults
     * for any section the response lacks.
     */
    fun parseCheckoutDetails(response: String): PayuResponsePg {
        // The cast throws if the decoded value is not a JsonObject, so a top-level array or
        // primitive fails here rather than producing an empty result.
        val responseObj = JsonResponseDecoder.decode(JsonObject::class.java, Json.Default.serializersModule,
            Json.Default,
            response
        ) as JsonObject
        val responsePg = PayuResponsePg()

        // Everything below depends on "details"; if it is absent or not an object, an empty
        // PayuResponsePg is returned.
        val checkOutDetails = responseObj["details"] as? JsonObject

        if (checkOutDetails != null) {
            val offers = checkOutDetails["offers"] as? JsonArray

            val downInfoObj = checkOutDetails["downInfo"] as? JsonObject
            // downIssuingBanks is only assigned when downInfo has a non-empty issuingBanks array;
            // otherwise it keeps its default.
            if (!downInfoObj.isNullOrEmpty()) {
                val issuingBankArray = downInfoObj["issuingBanks"] as? JsonArray
                if (!issuingBankArray.isNullOrEmpty()) {
                    val arrayList = ArrayList<String>()
                    for (i in issuingBankArray) {
                        // Only non-empty string values are kept, so ["X", "", null] yields ["X"].
                        if ((i as? JsonPrimitive)?.contentOrNull?.isNotEmpty() == true) {
                            arrayList.add((i as? JsonPrimitive)?.contentOrNull ?: continue)
                        }
                    }
                    responsePg.downIssuingBanks = arrayList
                }
            }

            // Merchant Info
            // Adds and Config Obj
            val configObj = checkOutDetails["config"] as? JsonObject
            val merchantInfo = MerchantInfo()
            val merchantObj = checkOutDetails["merchant"] as? JsonObject
            // merchantInfo, including the quick-pay and config flags taken from "config", is only
            // attached when the merchant object is present and non-empty.
            if (!merchantObj.isNullOrEmpty()) {
                if ((merchantObj["logo"] as? JsonPrimitive)?.contentOrNull != null) {
                    merchantInfo.logo = (merchantObj["logo"] as? JsonPrimitive)?.contentOrNull ?: ""
                }

                if ((merchantObj["walletIdentifier"] as? JsonPrimitive)?.contentOrNull != null) {
                    merchantInfo.walletIdentifier = (merchantObj["walletIdentifier"] as? JsonPrimitive)?.contentOrNull ?: ""
                }
                merchantInfo.displayName = (merchantObj["displayName"] as? JsonPrimitive)?.contentOrNull ?: ""

                // Absent or empty retryAllowed leaves the default; a non-numeric value such as
                // "two" sets 0, and "3" sets 3.
                val retryAllowed = (merchantObj["retryAllowed"] as? JsonPrimitive)?.contentOrNull ?: ""
                if (retryAllowed.isNotEmpty()){
                    merchantInfo.retryAllowed = retryAllowed.toIntOrNull() ?: 0
                }

                val merchantParam = merchantObj["merchant_param"] as? JsonObject

                val merchantParamInfo = MerchantParamInfo()

                if (merchantParam != null && merchantParam.containsKey("isAdsEnabled")) {
                    // toString() gives the JSON text of the element, so only an unquoted number 1
                    // matches "1"; a quoted "1" renders with its quotes and gives false.
                    merchantParamInfo.isAdsEnabled = merchantParam["isAdsEnabled"].toString() == "1"
                }

                if (configObj != null) {
                    // The flag is only written when the key exists; a present but non-"true" value
                    // sets false.
                    if (configObj.containsKey("isQuickPayEnabled")) {
                        merchantParamInfo.isQuickPayEnabled = (configObj["isQuickPayEnabled"] as? JsonPrimitive)?.contentOrNull?.toBoolean() ?: false
                    }
                }
                if (configObj != null && configObj.containsKey(PayuConstants.CONFIG_FLAG)) {
                    merchantParamInfo.isConfigFlagEnabled = (configObj[PayuConstants.CONFIG_FLAG] as? JsonPrimitive)?.contentOrNull?.toBoolean() ?: false
                }
                merchantInfo.merchantParamInfo = merchantParamInfo


                // The is-check guarantees an array, so parseStringArray receives a non-null value
                // here.
                if (merchantObj["drabedorIbiboCodes"] is JsonArray) {
                    val serviceProviderArray = parseStringArray( merchantObj["drabedorIbiboCodes"] as? JsonArray)
                    merchantInfo.serviceProviderCodes = serviceProviderArray
                }
                responsePg.merchantInfo =  merchantInfo
            }

            // Tax Info
            if (configObj != null) {
                // One tax value per mode, each resolved by getTaxValue with the same fallback
                // rules.
                val taxSpecification = TaxSpecification()
                taxSpecification.ccTaxValue = getTaxValue("cc", configObj)
                taxSpecification.dcTaxValue = getTaxValue("dc", configObj)
                taxSpecification.nbTaxValue = getTaxValue("nb", configObj)
                taxSpecification.upiTaxValue = getTaxValue("upi", configObj)
                taxSpecification.emiTaxValue = getTaxValue("emi", configObj)
                taxSpecification.cashTaxValue = getTaxValue("cash", configObj)
                taxSpecification.enachTaxValue = getTaxValue("enach", configObj)
                taxSpecification.lazyPayTaxValue = getTaxValue("lazypay", configObj)
                taxSpecification.siTaxValue = getTaxValue("si", configObj)
                taxSpecification.neftRtgsTaxValue = getTaxValue("neftrtgs", configObj)
                taxSpecification.mcTaxValue = getTaxValue("mc", configObj)
                taxSpecification.bnplTaxValue = getTaxValue("bnpl", configObj)
                responsePg.taxSpecification = taxSpecification
            }

            // Each mode below is parsed only when isPaymentOptionAvailable finds
            // paymentOptions.<mode>.all as an object, so getPaymentDetails always has a path to
            // walk.
            val paymentOptionObj = checkOutDetails["paymentOptions"] as? JsonObject
            if (!paymentOptionObj.isNullOrEmpty()) {
                // Credit card
                if (isPaymentOptionAvailable("cc", paymentOptionObj)) {
                    val creditCardPayments = getPaymentDetails("cc", checkOutDetails)
                    responsePg.creditCard = creditCardPayments
                }
                // Debit card
                if (isPaymentOptionAvailable("dc", paymentOptionObj)) {
                    val debitCard = getPaymentDetails("dc", checkOutDetails)
                    responsePg.debitCard = debitCard
                }
                // Netbanking
                if (isPaymentOptionAvailable("nb", paymentOptionObj)) {
                    val netbanking = getPaymentDetails("nb", checkOutDetails)
                    // Net banking entries are ordered by title through PaymentDetailsComparator
                    // before being stored.
                    netbanking.sortWith(PaymentDetailsComparator())
                    responsePg.netBanks = netbanking
                }

                //E Mandate
                if (isPaymentOptionAvailable("enach", paymentOptionObj)) {
                    val enachList = getPaymentDetails("enach", checkOutDetails)
                    responsePg.enachList =  enachList
                }

                //Si
                if (isPaymentOptionAvailable("si", paymentOptionObj)) {
                    val siList = getPaymentDetails("si", checkOutDetails)
                    responsePg.siList  = siList
                }

                //NEFT
                if (isPaymentOptionAvailable("neftrtgs", paymentOptionObj)) {
                    val neftList = getPaymentDetails("neftrtgs", checkOutDetails)
                    responsePg.neftRtgsList  = neftList
                }

                // Cash section
                if (isPaymentOptionAvailable("cash", paymentOptionObj)) {
                    val cashCardArrayList = getPaymentDetails("cash", checkOutDetails)

                    // ppIntent is taken before sorting and matches bank code "PPINTENT" in any
                    // case; the entry also stays in cashCard.
                    cashCardArrayList.firstOrNull { "PPINTENT".equals(it.bankCode, ignoreCase = true) }?.let {
                        responsePg.ppIntent = it
                    }
                    // Cash entries are sorted by title, so their order no longer follows the JSON
                    // key order.
                    cashCardArrayList.sortWith(PaymentDetailsComparator())
                    responsePg.cashCard = cashCardArrayList
                }

                // IVR
                if (isPaymentOptionAvailable("ivr", paymentOptionObj)) {
                    val ivrCard = getPaymentDetails("ivr", checkOutDetails)
                    responsePg.ivr = ivrCard
                }

                // IVR DC
                if (isPaymentOptionAvailable("ivrdc", paymentOptionObj)) {
                    val ivrDcCard = getPaymentDetails("ivrdc", checkOutDetails)
                    responsePg.ivrDc  = ivrDcCard
                }

                //UPI
                if(isPaymentOptionAvailable("upi",paymentOptionObj)){
                    // UPI is not built through getPaymentDetails; each known sub-key of upi.all is
                    // read separately into its own Upi field.
                    val upiBaseObj = paymentOptionObj["upi"] as? JsonObject
                    val upiAll = upiBaseObj?.get("all") as? JsonObject
                    // Keys are matched exactly in upper case, so "UPI" matches and a lowercase
                    // "upi" key is not picked up.
                    if (upiAll != null && upiAll.containsKey("upi".uppercase())) {
                        val upi = parseUpi(upiAll["upi".uppercase()] as? JsonObject)
                        upi.isBankDown = hasDownInfoValue(downInfoObj, "upi", "upi")
                        responsePg.upi = upi
                    }
                    if (upiAll != null && upiAll.containsKey("TEZ".uppercase())) {
                        val tez = parseUpi(upiAll["TEZ".uppercase()] as? JsonObject)
                        tez.isBankDown = hasDownInfoValue(downInfoObj, "upi", "TEZ")
                        responsePg.tez = tez
                    }
                    if (upiAll != null && upiAll.containsKey("TEZOMNI".uppercase())) {
                        val tezomini = parseUpi(upiAll["TEZOMNI".uppercase()] as? JsonObject)
                        tezomini.isBankDown = hasDownInfoValue(downInfoObj, "upi", "TEZ")
                        responsePg.tezOmni = tezomini
                    }
                    if (upiAll != null && upiAll.containsKey("INTENT".uppercase())) {
                        val upiIntent = parseUpi(upiAll["INTENT".uppercase()] as? JsonObject)
                        upiIntent.isBankDown = hasDownInfoValue(downInfoObj, "upi", "INTENT")
                        responsePg.upiIntent  = upiIntent
                    }
                }
                //EMI
                if(isPaymentOptionAvailable("emi",paymentOptionObj)){
                    // Card EMI lists are stored only when non-empty, so a null or empty result
                    // leaves the field untouched.
                    val creditCardEMI = getEmiOptions("cc", checkOutDetails)
                    if (!creditCardEMI.isNullOrEmpty()) {
                        responsePg.creditCardEmi = creditCardEMI
                    }
                    val debitCardEMI = getEmiOptions("dc", checkOutDetails)
                    if (!debitCardEMI.isNullOrEmpty()) {
                        responsePg.debitCardEmi = debitCardEMI
                    }
                    // "other" and "cardless" EMI entries are merged, with other entries first,
                    // into the single otherEmi list.
                    val otherEmiOptions = ArrayList<Emi>()
                    val otherPaymentCards = getEmiOptions("other", checkOutDetails)
                    if (!otherPaymentCards.isNullOrEmpty()) {
                        otherEmiOptions.addAll(otherPaymentCards)
                    }

                    val noCostEmi = getEmiOptions("cardless", checkOutDetails)
                    if (!noCostEmi.isNullOrEmpty()) {
                        otherEmiOptions.addAll(noCostEmi)
                    }

                    if(!otherEmiOptions.isNullOrEmpty()){
                        responsePg.otherEmi = otherEmiOptions
                    }
                }

                //LAZYPAY
                if(isPaymentOptionAvailable("lazypay",paymentOptionObj)){
                    val lazyPayPayments = getPaymentDetails("lazypay", checkOutDetails)
                    responsePg.lazyPay = lazyPayPayments
                }

                //BNPL
                if(isPaymentOptionAvailable("bnpl",paymentOptionObj)){
                    // Walks paymentOptions.bnpl.all directly; unlike getPaymentDetails, no down
                    // status is computed for BNPL entries.
                    val bnplOptions = ((checkOutDetails["paymentOptions"] as? JsonObject)?.get("bnpl") as? JsonObject)?.get("all") as? JsonObject
                    val bnplPaymentOptions = ArrayList<Bnpl>()
                    if (bnplOptions != null) {
                        for (bnplType in bnplOptions.keys) {
                            val bnplObject = bnplOptions[bnplType] as? JsonObject
                            val bnpl = Bnpl()
                            bnpl.bankCode = bnplType
                            bnpl.title = (bnplObject?.get("title") as? JsonPrimitive)?.contentOrNull ?: ""
                            bnpl.additionalCharge = (bnplObject?.get("additionalCharge") as? JsonPrimitive)?.contentOrNull ?: ""
                            bnpl.minimumAmount = (bnplObject?.get("minimumAmount") as? JsonPrimitive)?.contentOrNull ?: ""
                            bnpl.maximumAmount = (bnplObject?.get("maximumAmount") as? JsonPrimitive)?.contentOrNull ?: ""

                            val eligiblityObj = bnplObject?.get("eligibility") as? JsonObject
                            if (eligiblityObj != null) {
                                bnpl.isEligible = (eligiblityObj["status"] as? JsonPrimitive)?.contentOrNull?.toBoolean() ?: false
                                bnpl.reason = (eligiblityObj["reason"] as? JsonPrimitive)?.contentOrNull ?: ""
                            }
                            bnplPaymentOptions.add(bnpl)
                        }
                    }
                    // bnpl is only set when at least one entry was built.
                    if(!bnplPaymentOptions.isNullOrEmpty()){
                        responsePg.bnpl = bnplPaymentOptions
                    }
                }

                //CLW
                if(isPaymentOptionAvailable("clw",paymentOptionObj)){
                    val clwOptions = getPaymentDetails("clw", checkOutDetails)
                    responsePg.clw = clwOptions
                }

                //CLW
                if(isPaymentOptionAvailable("clw",paymentOptionObj)){
                    val clwOptions = getPaymentDetails("clw", checkOutDetails)
                    responsePg.clw = clwOptions
                }

            }
        }

        return responsePg
    }

    /**
     * Returns the JSON text of taxSpecification[id], falling back to taxSpecification["default"],
     * and the literal string "null" when neither exists. Example: with
     * {"taxSpecification":{"default":"18","nb":5}}, "nb" gives 5 and "cc" gives "18" with its
     * quote characters kept.
     */
    fun getTaxValue(id: String, configObj: JsonObject): String {
        if (!configObj.isEmpty()) {
            val taxSpecificationObj = configObj["taxSpecification"] as? JsonObject
            if (taxSpecificationObj != null) {
                // A key that is present but holds JSON null renders as the text null, the same as
                // the missing case.
                return if (taxSpecificationObj.containsKey(id))
                    taxSpecificationObj[id].toString()
                else if (taxSpecificationObj.containsKey("default"))
                    taxSpecificationObj["default"].toString()
                else "null"
            }
        }
        // Reached for an empty config or a missing or non-object taxSpecification.
        return "null"
    }

    /**
     * Reads only title and additionalCharge, using "" for each when missing; isBankDown is set by
     * the caller afterwards.
     */
    fun parseUpi(upiObj: JsonObject?): Upi {
        val upi = Upi()
        upi.title = (upiObj?.get("title") as? JsonPrimitive)?.contentOrNull ?: ""
        upi.additionalCharge = (upiObj?.get("additionalCharge") as? JsonPrimitive)?.contentOrNull ?: ""
        return upi
    }

    /**
     * True only when paymentOptions[id] is an object containing an object under "all"; an empty
     * "all" object still counts as available.
     */
    fun isPaymentOptionAvailable(id: String, paymentOptionObj: JsonObject?): Boolean {
        if (paymentOptionObj != null && paymentOptionObj.containsKey(id) && paymentOptionObj[id] is JsonObject) {
            val typeObj = paymentOptionObj[id] as? JsonObject
            val allObj = typeObj?.get("all") as? JsonObject
            return allObj != null
        }
        return false
    }

    /**
     * Returns an empty list rather than null when the path is missing, so callers can assign or
     * sort the result directly.
     */
    fun getPaymentDetails(id: String, responseObj: JsonObject?): ArrayList<PaymentDetails> {
        val allCards = ((responseObj?.get("paymentOptions") as? JsonObject)
                ?.get(id) as? JsonObject)
                ?.get("all") as? JsonObject
        var cardObj: JsonObject?
        val cardArrayList = ArrayList<PaymentDetails>()
        if (allCards != null) {
            for (cardType in allCards.keys) {
                cardObj = allCards[cardType] as? JsonObject
                val card = PaymentDetails()
                card.bankCode = cardType
                card.title = (cardObj?.get("title") as? JsonPrimitive)?.contentOrNull ?: ""
                card.additionalCharge = (cardObj?.get("additionalCharge") as? JsonPrimitive)?.contentOrNull ?: ""
                // downInfo is taken from the same object passed as responseObj, so callers must
                // pass the "details" object for down status to be found.
                val downInfoObj = responseObj?.get("downInfo") as? JsonObject
                card.isBankDown = hasDownInfoValue(downInfoObj, id, cardType)
                val verificationMode = cardObj?.get("verificationMode") as? JsonArray

                // verificationModes keeps its default unless a non-empty array is present.
                if (verificationMode != null && verificationMode.size > 0) {
                    card.verificationModes = parseStringArray(verificationMode)
                }
                cardArrayList.add(card)
            }
        }
        return cardArrayList
    }




    /**
     * Orders PaymentDetails by title; typed as Comparator<Any?> and casts each argument, so a
     * non-PaymentDetails element throws ClassCastException.
     */
    internal class PaymentDetailsComparator : Comparator<Any?> {
        override fun compare(o1: Any?, o2: Any?): Int {
            val p1 = o1 as PaymentDetails?
            val p2 = o2 as PaymentDetails?
            if (p1 != null) {
                // Title order uses case-sensitive String.compareTo, so "Zeta" comes before
                // "alpha". A null sorts before any non-null entry, and two nulls also give -1.
                return p2?.let { p1.title.compareTo(it.title) } ?: 1
            }
            return -1
        }
    }
}
