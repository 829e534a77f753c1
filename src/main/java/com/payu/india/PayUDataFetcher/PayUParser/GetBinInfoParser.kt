/*
 * Turns a bin-lookup JSON reply into CardInformation objects. parseBinInfoList decodes the text,
 * stops with null on a missing or 0 status, then reads data.bins_data either as one card object
 * or, when data has total_count, as a map of card objects. Each card object goes through
 * parseCardInformation, which gives every field a default when its key is absent or not a
 * primitive.
 */
package com.payu.india.PayUDataFetcher.PayUParser

import com.payu.india.Model.CardInformation
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

object GetBinInfoParser {
    @JvmStatic
    fun parseCardInformation(obj: JsonObject?): CardInformation {
        val mCardInformation = CardInformation()

        mCardInformation.cardBin = (obj?.get("bin") as? JsonPrimitive)?.contentOrNull ?: ""
        val category = (obj?.get("category") as? JsonPrimitive)?.contentOrNull
        // Only the exact text "debitcard" gives "DC"; anything else, a missing category or null
        // obj included, gives "CC".
        mCardInformation.cardCategory =
            if (category.equals("debitcard", false)) "DC" else "CC"
        mCardInformation.additionalCardType = (obj?.get("additonalCardType") as? JsonPrimitive)?.contentOrNull ?: ""
        mCardInformation.issuingBank = (obj?.get("issuing_bank") as? JsonPrimitive)?.contentOrNull ?: ""
        mCardInformation.cardType = (obj?.get("card_type") as? JsonPrimitive)?.contentOrNull ?: ""
        // Flags are true only for the exact text "1"; "0", "true" or a missing key all give false.
        mCardInformation.isAtmPinCard = ((obj?.get("is_atmpin_card") as? JsonPrimitive)?.contentOrNull == "1")
        mCardInformation.authorizedByBank = (obj?.get("authorized_by_bank") as? JsonPrimitive)?.contentOrNull ?: ""
        mCardInformation.isDomestic = ((obj?.get("is_domestic") as? JsonPrimitive)?.contentOrNull == "1")
        mCardInformation.isOtpOnTheFly = ((obj?.get("is_otp_on_the_fly") as? JsonPrimitive)?.contentOrNull == "1")
        mCardInformation.isZeroRedirectSupported = ((obj?.get("is_zero_redirect_supported") as? JsonPrimitive)?.contentOrNull == "1")
        mCardInformation.isSiSupported = ((obj?.get("is_si_supported") as? JsonPrimitive)?.contentOrNull == "1")
        mCardInformation.pgId = (obj?.get("pg_id") as? JsonPrimitive)?.contentOrNull ?: ""

        return mCardInformation
    }


    @JvmStatic
    fun parseBinInfoList(callBackJson: String): ArrayList<CardInformation>? {
        val jsonObject = Json.decodeFromString<JsonObject>(callBackJson)
        val status = jsonObject["status"]
        // A rejected reply yields null, not an empty list; text that is not a JSON object makes
        // decodeFromString throw.
        if (status == null || status.toString() == "0") return null

        val resultObj = jsonObject["data"] as? JsonObject
        val binObj = resultObj?.get("bins_data") as? JsonObject
        val cardInformationList = ArrayList<CardInformation>()

        // Bulk replies are recognised only by the presence of total_count; its value is never
        // read.
        val isBulk = resultObj?.containsKey("total_count") == true
        if (isBulk) {
            val keys = binObj?.keys
            keys?.forEach { key ->
                val item = binObj?.get(key)
                val obj = item as? JsonObject

                val information = parseCardInformation(obj)
                // Bulk entries carry the bin under "Bin" and keep category as sent, overwriting
                // what parseCardInformation set, so "debitcard" stays "debitcard" rather than
                // "DC".
                information.cardBin = (obj?.get("Bin") as? JsonPrimitive)?.contentOrNull ?: ""
                information.cardCategory = (obj?.get("category") as? JsonPrimitive)?.contentOrNull ?: ""
                cardInformationList.add(information)
            }
        } else {
            // bins_data itself is the card here; if absent, the list still holds one entry of
            // defaults.
            cardInformationList.add(parseCardInformation(binObj))
        }

        return cardInformationList
    }
}
