/*
 * Builds a PayuResponsePg holding bank availability from a value-added-services response.
 * "netBankingStatus" becomes a map from each bank key to an up_status integer.
 * "issuingBankDownBins" becomes a map from each bin string to the CardStatus of the entry that
 * listed it. Each section is filled only when its top-level key exists; otherwise that field of
 * the new PayuResponsePg is left untouched.
 */
package com.payu.india.PayUDataFetcher.PayUParser;

import com.payu.india.Model.CardStatus;
import com.payu.india.Model.PayuResponsePg;
import com.payu.india.PayUDataFetcher.PayUResponseParser;

import java.util.HashMap;
import java.util.Set;

import kotlin.text.StringsKt;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class VASForMobileSdkParser {
    public static PayuResponsePg parseVasForMobileSdk(String response) {
        JsonObject root = (JsonObject) PayUResponseParser.parseJsonTree(JsonObject.class, Json.Default.getSerializersModule(), Json.Default, response);
        PayuResponsePg result = new PayuResponsePg();

        // The key only has to exist; if its value is not an object, the field is still set, to an
        // empty map.
        if (root.containsKey("netBankingStatus")) {
            HashMap netBankingStatus = new HashMap();
            Object netBankingElement = root.get("netBankingStatus");
            JsonObject netBankingRoot = netBankingElement instanceof JsonObject ? (JsonObject) netBankingElement : null;
            Set<String> bankNameSet = netBankingRoot == null ? null : netBankingRoot.keySet();
            if (bankNameSet != null) {
                for (String bankName : bankNameSet) {
                    Object bankElement = netBankingRoot.get(bankName);
                    JsonObject bankObject = bankElement instanceof JsonObject ? (JsonObject) bankElement : null;
                    JsonElement statusElement = bankObject == null ? null : (JsonElement) bankObject.get("up_status");
                    JsonPrimitive statusPrimitive = statusElement instanceof JsonPrimitive ? (JsonPrimitive) statusElement : null;
                    Integer numericStatus = null;
                    if (statusPrimitive != null) {
                        String statusValue = JsonElementKt.d(statusPrimitive);
                        // StringsKt.X is applied to the primitive's content. When it yields null,
                        // or when up_status is missing or not a primitive, the bank is recorded as
                        // -1; for example, {"B1":{}} maps B1 to -1.
                        numericStatus = statusValue != null ? StringsKt.X(statusValue) : null;
                    }
                    // Uses the value already parsed from the primitive's content.
                    netBankingStatus.put(bankName, numericStatus != null ? numericStatus : -1);
                }
            }
            result.netBankingStatus = netBankingStatus;
        }

        if (root.containsKey("issuingBankDownBins")) {
            HashMap bins = new HashMap();
            Object bankDownElement = root.get("issuingBankDownBins");
            JsonArray bankDownArray = bankDownElement instanceof JsonArray ? (JsonArray) bankDownElement : null;
            JsonArray bankDownArray2 = bankDownArray;
            if (bankDownArray2 != null) {
                for (Object bankDownEntry : bankDownArray2) {
                    // One CardStatus is built per array entry, even for a non-object entry; such
                    // an entry lists no bins, so it never reaches the map.
                    CardStatus cardStatus = new CardStatus(0);
                    JsonObject bankDownObject = bankDownEntry instanceof JsonObject ? (JsonObject) bankDownEntry : null;
                    JsonElement titleElement = bankDownObject == null ? null : (JsonElement) bankDownObject.get("title");
                    JsonPrimitive titlePrimitive = titleElement instanceof JsonPrimitive ? (JsonPrimitive) titleElement : null;
                    String title = "";
                    if (titlePrimitive != null) {
                        String titleValue = JsonElementKt.d(titlePrimitive);
                        if (titleValue != null) {
                            title = titleValue;
                        }
                    }
                    cardStatus.title = title;

                    JsonObject statusObject = bankDownEntry instanceof JsonObject ? (JsonObject) bankDownEntry : null;
                    JsonElement statusElement3 = statusObject == null ? null : (JsonElement) statusObject.get("status");
                    JsonPrimitive statusPrimitive2 = statusElement3 instanceof JsonPrimitive ? (JsonPrimitive) statusElement3 : null;
                    int statusCode = 0;
                    if (statusPrimitive2 != null) {
                        String statusValue = JsonElementKt.d(statusPrimitive2);
                        Integer numericStatus = statusValue != null ? StringsKt.X(statusValue) : null;
                        if (numericStatus != null) {
                            statusCode = numericStatus.intValue();
                        }
                    }
                    // status stays 0 when the key is missing, is not a primitive, or StringsKt.X
                    // yields null for its content.
                    cardStatus.status = statusCode;

                    JsonObject binsOwner = bankDownEntry instanceof JsonObject ? (JsonObject) bankDownEntry : null;
                    JsonElement binArrayElement = binsOwner == null ? null : (JsonElement) binsOwner.get("bins_arr");
                    JsonArray binArray = binArrayElement instanceof JsonArray ? (JsonArray) binArrayElement : null;
                    JsonArray binArray2 = binArray;
                    if (binArray2 != null) {
                        for (JsonElement bin : binArray2) {
                            // toString gives the serialized JSON of the element, so a string bin
                            // "512345" arrives wrapped in its quotes, while a numeric bin 512345
                            // has none and is kept as is.
                            String binValue = bin.toString();
                            // Strip the surrounding quotes of the serialized element
                            if (binValue.length() > 1 && (!(bin instanceof JsonPrimitive) || ((JsonPrimitive) bin).isString())) {
                                binValue = binValue.subSequence(1, binValue.length() - 1).toString();
                            }
                            // Every bin of one entry shares the same CardStatus instance, and a
                            // bin listed by two entries ends with the later entry's status because
                            // put overwrites.
                            bins.put(binValue, cardStatus);
                        }
                    }
                    // This is assigned inside the loop, so an empty or non-array
                    // "issuingBankDownBins" leaves the field untouched even though the key exists.
                    result.issuingBankDownBins = bins;
                }
            }
        }

        return result;
    }
}
