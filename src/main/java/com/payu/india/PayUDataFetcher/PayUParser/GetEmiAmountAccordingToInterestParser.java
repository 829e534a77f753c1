/*
 * Converts an EMI-by-interest response into a two-level HashMap. Each top-level key maps to a
 * HashMap from its inner keys to PayuEmiAmountAccordingToInterest models, which are decoded with
 * the shared json instance.
 */
package com.payu.india.PayUDataFetcher.PayUParser;

import com.payu.india.Model.PayuEmiAmountAccordingToInterest;
import com.payu.india.PayUDataFetcher.PayUResponseParser;

import java.util.HashMap;
import java.util.Set;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonObject;

public final class GetEmiAmountAccordingToInterestParser {
    public static HashMap parseEmiAmountsByInterest(String response) {
        HashMap emiResult = new HashMap<>();
        JsonObject root = (JsonObject) PayUResponseParser.parseJsonTree(JsonObject.class, Json.Default.getSerializersModule(), Json.Default, response);

        // Every top-level key gets an entry; a value that is not an object yields an empty inner
        // map, so {"B1":5} gives {B1={}}.
        for (Object bankKey : root.keySet()) {
            Object bankElement = root.get((String) bankKey);
            JsonObject bankObject = bankElement instanceof JsonObject ? (JsonObject) bankElement : null;
            HashMap emiByTenure = new HashMap();
            Set<String> tenures = bankObject == null ? null : bankObject.keySet();
            if (tenures != null) {
                for (String tenureKey : tenures) {
                    Object tenureElement = bankObject.get(tenureKey);
                    JsonObject tenureObject = tenureElement instanceof JsonObject ? (JsonObject) tenureElement : null;
                    // An inner value that is not an object still gets an entry, holding this
                    // default model instead of a decoded one.
                    Object emiAmount = new PayuEmiAmountAccordingToInterest(0);
                    if (tenureObject != null) {
                        emiAmount = PayUResponseParser.parseModel(PayuEmiAmountAccordingToInterest.class, FetchAdsInformationParserKt.json.getSerializersModule(), FetchAdsInformationParserKt.json, tenureObject.toString());
                    }
                    emiByTenure.put(tenureKey, emiAmount);
                }
            }
            emiResult.put((String) bankKey, emiByTenure);
        }
        return emiResult;
    }
}
