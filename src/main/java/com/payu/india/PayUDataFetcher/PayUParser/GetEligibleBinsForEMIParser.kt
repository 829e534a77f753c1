/*
 * Reads an EMI eligibility reply and returns its details object as a list of EligibleEmiBins, or
 * null when details is missing or not an object. Without an isEligible key, details maps each bank
 * code to an entry with minAmount and cardBins, giving one item per bank with emiType 1; with that
 * key, the whole object is decoded as a single item.
 */
package com.payu.india.PayUDataFetcher.PayUParser

import com.payu.india.Model.EligibleEmiBins
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

object GetEligibleBinsForEMIParser {
    @JvmStatic
    fun parseEligibleEmiBins(callBackJson: String): ArrayList<EligibleEmiBins>? {
        val jsonObject = Json.decodeFromString<JsonObject>(callBackJson)
        val detailsObj = jsonObject["details"]
        val dataObj = detailsObj as? JsonObject
        val eligibleEmiBinsList = ArrayList<EligibleEmiBins>()
        if (dataObj == null) return null
        if (!dataObj.containsKey("isEligible")) {
            dataObj.keys.forEach { bankCode ->
                val bins = EligibleEmiBins()
                bins.bankCode = bankCode

                val item = dataObj[bankCode]
                val obj = item as? JsonObject

                // A missing or non-integer minAmount, such as "2500.5", becomes 0.
                bins.minAmount =
                    (obj?.get("minAmount") as? JsonPrimitive)?.contentOrNull?.toIntOrNull() ?: 0
                bins.emiType = 1

                val temp = obj?.get("cardBins")
                val cardBinArray =
                    if (temp is JsonArray) temp
                    else null

                val cardBins = ArrayList<String?>()
                // Any cardBins value that is not an array, the "No cardbins present" text
                // included, leaves the list empty.
                if(temp is JsonPrimitive && temp.contentOrNull == "No cardbins present" || cardBinArray == null) {
                } else {
                    // Numeric items are kept as their text; nested objects or arrays are skipped.
                    cardBinArray.forEach { cardBin ->
                        (cardBin as? JsonPrimitive)?.contentOrNull?.let { cardBins.add(it) }
                    }
                }
                bins.cardBins = cardBins
                eligibleEmiBinsList.add(bins)
            }
        } else {
            // Decoding here goes through json rather than Json, using that instance's settings.
            eligibleEmiBinsList.add(json.decodeFromString(dataObj.toString()))
        }
        return eligibleEmiBinsList
    }
}
