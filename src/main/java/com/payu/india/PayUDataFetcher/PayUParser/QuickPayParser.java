/*
 * Builds a PayuResponsePg for quick pay from "result.savedPaymentOptions" and "result.tiles".
 * Saved options are collected per payment-mode key in the fixed order cc, dc, nb, upi;
 * hasSavedOptions gates each key and parseSavedOptions reads it. Tiles are decoded one by one into
 * RecommendedOptions, and their paymentMode is normalised. A missing or malformed "result" yields
 * empty lists rather than an error, and both lists are set on every returned result.
 */
package com.payu.india.PayUDataFetcher.PayUParser;

import com.payu.india.Model.PayuResponsePg;
import com.payu.india.Model.QuickPay.QuickPaySavedOption;
import com.payu.india.Model.QuickPay.RecommendedOptions;
import com.payu.india.PayUDataFetcher.PayUResponseParser;
import com.payu.india.Payu.PayuUtils;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class QuickPayParser {
    public static PayuResponsePg parseQuickPay(String response) {
        JsonObject root = (JsonObject) PayUResponseParser.parseJsonTree(JsonObject.class, Json.Default.getSerializersModule(), Json.Default, response);
        PayuResponsePg result = new PayuResponsePg();

        Object resultElement = root.get("result");
        // Everything below reads from this object; when it is null, both the saved-option lookup
        // and the tile lookup become null.
        JsonObject resultObject = resultElement instanceof JsonObject ? (JsonObject) resultElement : null;
        JsonElement savedOptionsElement = resultObject == null ? null : (JsonElement) resultObject.get("savedPaymentOptions");
        JsonObject savedOptionsRoot = savedOptionsElement instanceof JsonObject ? (JsonObject) savedOptionsElement : null;

        // The order of the four blocks fixes the list order: all cc entries, then dc, nb and upi;
        // any other key under savedPaymentOptions is ignored.
        ArrayList savedOptions = new ArrayList();
        if (hasSavedOptions("cc", savedOptionsRoot)) {
            savedOptions.addAll(parseSavedOptions("cc", savedOptionsRoot));
        }
        if (hasSavedOptions("dc", savedOptionsRoot)) {
            savedOptions.addAll(parseSavedOptions("dc", savedOptionsRoot));
        }
        if (hasSavedOptions("nb", savedOptionsRoot)) {
            savedOptions.addAll(parseSavedOptions("nb", savedOptionsRoot));
        }
        if (hasSavedOptions("upi", savedOptionsRoot)) {
            savedOptions.addAll(parseSavedOptions("upi", savedOptionsRoot));
        }

        JsonElement tilesElement = resultObject == null ? null : (JsonElement) resultObject.get("tiles");
        JsonArray tilesArray = tilesElement instanceof JsonArray ? (JsonArray) tilesElement : null;
        ArrayList tiles = new ArrayList();
        JsonArray tileArray = tilesArray;
        if (tileArray != null) {
            // Each array element produces exactly one tile, so tile order and count match the
            // array; a non-object element still adds a default RecommendedOptions(0).
            for (Object tileElement : tileArray) {
                JsonObject tileObject = tileElement instanceof JsonObject ? (JsonObject) tileElement : null;
                RecommendedOptions option = new RecommendedOptions(0);
                if (tileObject != null) {
                    option = (RecommendedOptions) PayUResponseParser.parseModel(RecommendedOptions.class, FetchAdsInformationParserKt.json.getSerializersModule(), FetchAdsInformationParserKt.json, tileObject.toString());
                }
                new PayuUtils();
                JsonElement modeElement = tileObject == null ? null : (JsonElement) tileObject.get("paymentMode");
                JsonPrimitive modePrimitive = modeElement instanceof JsonPrimitive ? (JsonPrimitive) modeElement : null;
                String mode = "";
                if (modePrimitive != null) {
                    String modeValue = JsonElementKt.d(modePrimitive);
                    if (modeValue != null) {
                        // Lowercasing with Locale.ROOT keeps the comparison independent of the
                        // device locale; for example, "CreditCard" becomes "creditcard" before the
                        // switch.
                        mode = modeValue.toLowerCase(Locale.ROOT);
                    }
                }
                // Card and cash-card tiles are grouped under the generic "card" and "wallet" modes
                if (mode != null) {
                    // Each case is confirmed by equals on the lowercased text; a hash match
                    // without an equal string breaks out to the generic assignment below.
                    switch (mode.hashCode()) {
                        case -563871351:
                            if (mode.equals("creditcard")) {
                                mode = "card";
                                option.paymentMode = mode;
                                tiles.add(option);
                                continue;
                            }
                            break;
                        case -529352196:
                            if (mode.equals("debitcard")) {
                                mode = "card";
                                option.paymentMode = mode;
                                tiles.add(option);
                                continue;
                            }
                            break;
                        case 24519875:
                            if (mode.equals("cashcard")) {
                                mode = "wallet";
                                option.paymentMode = mode;
                                tiles.add(option);
                                continue;
                            }
                            break;
                    }
                }
                if (mode == null) {
                    mode = "";
                }
                // Any other mode is stored lowercased, so "NetBanking" becomes "netbanking", and a
                // missing or non-primitive paymentMode becomes "". This overrides whatever
                // paymentMode the decoded tile held.
                option.paymentMode = mode;
                tiles.add(option);
            }
        }

        result.tiles = tiles;
        result.savedOptions = savedOptions;
        return result;
    }

    /**
     * Returns true only when root maps paymentMode to a JSON array with at least one element; a
     * null root, a missing key, a non-array value or [] all give false.
     */
    public static boolean hasSavedOptions(String paymentMode, JsonObject root) {
        boolean result = false;
        if ((root == null || !root.containsKey(paymentMode)) ? false : true) {
            Object paymentModeElement = root.get(paymentMode);
            JsonArray paymentModeArray = paymentModeElement instanceof JsonArray ? (JsonArray) paymentModeElement : null;
            boolean z = false;
            if (paymentModeArray != null) {
                Object paymentModeElement2 = root.get(paymentMode);
                JsonArray paymentModeArray2 = paymentModeElement2 instanceof JsonArray ? (JsonArray) paymentModeElement2 : null;
                // result is true here for an empty array; z inverts it, and z is the value that is
                // returned.
                result = (paymentModeArray2 == null || paymentModeArray2.size() != 0) ? false : true;
                z = !result;
            }
            result = z;
        }
        return result;
    }

    /**
     * Returns one QuickPaySavedOption per element of the array under paymentMode, each stamped
     * with that key as its paymentMode; two "dc" elements give two options with paymentMode "dc".
     * Any exception while decoding is swallowed, and the options added before it are returned, so
     * one bad element cuts the list short at that point.
     */
    public static ArrayList parseSavedOptions(String paymentMode, JsonObject root) {
        ArrayList options = new ArrayList();
        try {
            Object optionsElement = root == null ? null : (JsonElement) root.get(paymentMode);
            JsonArray optionsArray = optionsElement instanceof JsonArray ? (JsonArray) optionsElement : null;
            JsonArray optionsArray2 = optionsArray;
            if (optionsArray2 != null) {
                for (Object element : optionsArray2) {
                    JsonObject elementObject = element instanceof JsonObject ? (JsonObject) element : null;
                    // A non-object element is kept as this default option, still tagged with the
                    // key.
                    QuickPaySavedOption option = new QuickPaySavedOption(0);
                    if (elementObject != null) {
                        option = (QuickPaySavedOption) FetchAdsInformationParserKt.json.a(SerializersKt.a(FetchAdsInformationParserKt.json.getSerializersModule(), Reflection.d(QuickPaySavedOption.class)), elementObject.toString());
                    }
                    option.paymentMode = paymentMode;
                    options.add(option);
                }
            }
        } catch (Exception e) {
        }
        return options;
    }
}
