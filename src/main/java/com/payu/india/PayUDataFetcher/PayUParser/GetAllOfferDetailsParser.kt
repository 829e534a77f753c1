/*
 * Turns a fetch-offers JSON response into a FetchofferDetails model. parseOfferDetails decodes the
 * text and stops early on status "0". For each entry in result.offers it builds a FetchOfferInfo,
 * then fills its payment-option fields according to which keys the offer holds. Card arrays go to
 * parseCardOffers, which calls parsePaymentOptionOfferInfo for each item; the flat arrays go to
 * parsePaymentOffers; the emi object goes to parseEmiOffers. The object holds no state, and each
 * call builds fresh lists, except that parsePaymentOffers appends to the list passed into it.
 * Missing or mistyped fields fall back to empty strings, false or default-constructed models
 * instead of failing.
 */
package com.payu.india.PayUDataFetcher.PayUParser

import com.payu.india.Model.DiscountDetailsofOffers
import com.payu.india.Model.EMIOptionInOffers
import com.payu.india.Model.FetchOfferInfo
import com.payu.india.Model.FetchofferDetails
import com.payu.india.Model.PaymentOptionOfferinfo
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlin.Pair
import java.util.ArrayList

object GetAllOfferDetailsParser {
    // Returns the offers from "banks" first and the offers from "networks" second.
    fun parseCardOffers(
        paymentType: String,
        `object`: JsonObject?
    ): Pair<ArrayList<PaymentOptionOfferinfo>, ArrayList<PaymentOptionOfferinfo>> {
        // A null object, a missing key or a non-array value all yield two empty lists, so callers
        // can assign the result without null checks.
        if (`object`?.get(paymentType) !is JsonArray) {
            return Pair(ArrayList(), ArrayList())
        }
        val paymentOptionOfferInfoArrayList = ArrayList<PaymentOptionOfferinfo>()
        val emiOptionInOffersArrayList = ArrayList<PaymentOptionOfferinfo>()
        val arrayNode = `object`?.get(paymentType) as? JsonArray
        var i = 0
        // An element that is not an object gives a null offerNode and adds nothing. Each offer may
        // carry both networks and banks, and the lists from all offers are concatenated in array
        // order.
        while (!(arrayNode == null || i >= arrayNode.size)) {
            val offerNode = arrayNode[i] as? JsonObject
            val networkNode = offerNode?.get("networks") as? JsonArray
            val bankNode = offerNode?.get("banks") as? JsonArray
            if(networkNode != null){
                for(node in networkNode){
                    // A network or bank entry that is not an object still adds an entry, with an
                    // empty title and code.
                    paymentOptionOfferInfoArrayList.add(parsePaymentOptionOfferInfo(paymentType, node as? JsonObject))
                }
            }
            if(bankNode != null){
                for(node in bankNode){
                    emiOptionInOffersArrayList.add(parsePaymentOptionOfferInfo(paymentType, node as? JsonObject))
                }
            }
            i++
        }
        return Pair(emiOptionInOffersArrayList, paymentOptionOfferInfoArrayList)
    }



    fun parsePaymentOffers(
        paymentType: String,
        `object`: JsonObject?,
        paymentOptionOfferInfoArrayList: ArrayList<PaymentOptionOfferinfo>
    ): ArrayList<PaymentOptionOfferinfo> {
        // This method is only reached through the guarded calls in parseOfferDetails, so the fresh
        // empty list returned here never replaces the caller's list in practice.
        val arrayNode = `object`?.get(paymentType) as? JsonArray
        if (arrayNode == null) {
            return ArrayList()
        }
        // Each element becomes one entry, read from "title" and "paymentCode", and a non-object
        // element still yields an entry with both empty. Entries are appended to the caller's list
        // and that same list is returned, so repeated calls with one list accumulate.
        for (each in arrayNode) {
            val currNode = each as? JsonObject
            val paymentOptionOfferInfo = PaymentOptionOfferinfo()
            paymentOptionOfferInfo.paymentType = paymentType
            paymentOptionOfferInfo.title = (currNode?.get("title") as? JsonPrimitive)?.contentOrNull ?: ""
            paymentOptionOfferInfo.paymentCode = (currNode?.get("paymentCode") as? JsonPrimitive)?.contentOrNull ?: ""
            paymentOptionOfferInfoArrayList.add(paymentOptionOfferInfo)
        }
        return paymentOptionOfferInfoArrayList
    }

    fun parseEmiOffers(
        paymentType: String,
        `object`: JsonObject?
    ): ArrayList<EMIOptionInOffers> {
        // Here the object is the offer's emi node, and paymentType names a child such as
        // "debitCard". That child must be an object holding a "banks" array; otherwise the result
        // is empty.
        val paymentNode = `object`?.get(paymentType) as? JsonObject
        val emiOptionInOffersArrayList = ArrayList<EMIOptionInOffers>()
        val bankNode = paymentNode?.get("banks") as? JsonArray
        if (bankNode != null) {
            for (each in bankNode) {
                val currNode = each as? JsonObject
                val emiOptionInOffers = EMIOptionInOffers()
                emiOptionInOffers.paymentType = paymentType
                // The bank code is read from the lowercase key "bankcode". Each bank keeps its own
                // tenure list, and tenure entries get no paymentType.
                emiOptionInOffers.bankCode = (currNode?.get("bankcode") as? JsonPrimitive)?.contentOrNull ?: ""
                val paymentOptionOfferInfoArrayList =
                    ArrayList<PaymentOptionOfferinfo>()
                val optionsNode = currNode?.get("tenureOption") as? JsonArray
                if(optionsNode != null) {
                    for (ans in optionsNode) {
                        val paymentOptionOfferInfo = PaymentOptionOfferinfo()
                        val tenureNode = ans as? JsonObject
                        paymentOptionOfferInfo.paymentCode = (tenureNode?.get("paymentCode") as? JsonPrimitive)?.contentOrNull ?: ""
                        paymentOptionOfferInfo.title = (tenureNode?.get("title") as? JsonPrimitive)?.contentOrNull ?: ""
                        paymentOptionOfferInfoArrayList.add(paymentOptionOfferInfo)
                    }
                }
                emiOptionInOffers.tenureOptions = paymentOptionOfferInfoArrayList
                emiOptionInOffersArrayList.add(emiOptionInOffers)
            }
        }
        return emiOptionInOffersArrayList
    }

    /**
     * parsing the fetch offer details response.
     * @return FetchofferDetails object.
     */
    fun parseOfferDetails(response: String): FetchofferDetails {
        // Throws if the text is not a JSON object; this happens before the status check.
        val jsonObject = Json.decodeFromString<JsonObject>(response)
        val result = jsonObject["result"] as? JsonObject
        val offerArray = result?.get("offers") as? JsonArray
        val status = (jsonObject["status"] as? JsonPrimitive)?.contentOrNull
        val fetchofferDetails = FetchofferDetails()
        // A status of "0" returns the model without offerDetails set. Any other status, or no
        // status at all, proceeds.
        if (status == "0") {
            return fetchofferDetails
        }
        val offerInfoArrayList = ArrayList<FetchOfferInfo>()
        if (offerArray != null) {
            for (any in offerArray) {
                val currNode = any as? JsonObject
                val offerInfo: FetchOfferInfo =
                    if (currNode != null) json.decodeFromString<FetchOfferInfo>(currNode.toString()) else FetchOfferInfo()
                val discountNode = currNode?.get("discountDetail") as? JsonObject
                val discountDetailsofOffers: DiscountDetailsofOffers =
                    if (discountNode != null) json.decodeFromString<DiscountDetailsofOffers>(discountNode.toString()) else DiscountDetailsofOffers()
                offerInfo.discountDetails = discountDetailsofOffers
                val paymentOptionOfferInfoArrayList = ArrayList<PaymentOptionOfferinfo>()
                // The flag is true only when the value's text is "true" in any letter case, e.g.
                // true or "TRUE". A value of 1 or "yes", or a missing key, gives false.
                offerInfo.isNoCostEmi = (currNode?.get("isNoCostEmi") as? JsonPrimitive)?.contentOrNull?.toBoolean() ?: false
                if (currNode?.get("creditCard") is JsonArray) {
                    val paymentOptionOfferMap = parseCardOffers("creditCard", currNode)
                    // With creditCard [{banks:[A], networks:[V]}], first holds A and goes to the
                    // bank info, and second holds V and goes to the card info.
                    offerInfo.ccOfferBankInfo = paymentOptionOfferMap.first
                    offerInfo.ccOfferCardInfo = paymentOptionOfferMap.second
                }
                if (currNode?.get("debitCard") is JsonArray) {
                    val paymentOptionOfferMap = parseCardOffers("debitCard", currNode)
                    offerInfo.dcOfferBankInfo = paymentOptionOfferMap.first
                    offerInfo.dcOfferCardInfo = paymentOptionOfferMap.second
                }
                // All four of these keys share paymentOptionOfferInfoArrayList and write
                // netBankingInfo. So after netBanking with 2 items and upi with 1, netBankingInfo
                // holds 3 entries, told apart by paymentType.
                if (currNode?.get("netBanking") is JsonArray) {
                    offerInfo.netBankingInfo = parsePaymentOffers("netBanking", currNode, paymentOptionOfferInfoArrayList)
                }
                if (currNode?.get("wallet") is JsonArray) {
                    offerInfo.netBankingInfo = parsePaymentOffers("wallet", currNode, paymentOptionOfferInfoArrayList)
                }
                if (currNode?.get("upi") is JsonArray) {
                    offerInfo.netBankingInfo = parsePaymentOffers("upi", currNode, paymentOptionOfferInfoArrayList)
                }
                // The key looked up is "bnpl"; likewise "emi" below.
                if (currNode?.get("BNPL".lowercase()) is JsonArray) {
                    offerInfo.netBankingInfo = parsePaymentOffers("BNPL".lowercase(), currNode, paymentOptionOfferInfoArrayList)
                }
                if (currNode?.get("EMI".lowercase()) is JsonObject) {
                    val emiNode = currNode?.get("EMI".lowercase()) as? JsonObject
                    val emiOptionInOffers = ArrayList<EMIOptionInOffers>()
                    // Debit-card EMI banks come before credit-card ones in emiOfferList.
                    emiOptionInOffers.addAll(parseEmiOffers("debitCard", emiNode))
                    emiOptionInOffers.addAll(parseEmiOffers("creditCard", emiNode))
                    offerInfo.emiOfferList = emiOptionInOffers
                }
                offerInfoArrayList.add(offerInfo)
            }
        }
        fetchofferDetails.offerDetails = offerInfoArrayList
        return fetchofferDetails
    }

    fun parsePaymentOptionOfferInfo(
        paymentType: String,
        `object`: JsonObject?
    ): PaymentOptionOfferinfo {
        val currNode = `object`
        val paymentOptionOfferInfo = PaymentOptionOfferinfo()
        paymentOptionOfferInfo.paymentType = paymentType
        paymentOptionOfferInfo.title = (currNode?.get("title") as? JsonPrimitive)?.contentOrNull ?: ""
        // Card entries read "code", unlike the "paymentCode" field used for the other payment
        // types.
        paymentOptionOfferInfo.paymentCode = (currNode?.get("code") as? JsonPrimitive)?.contentOrNull ?: ""
        return paymentOptionOfferInfo
    }
}
