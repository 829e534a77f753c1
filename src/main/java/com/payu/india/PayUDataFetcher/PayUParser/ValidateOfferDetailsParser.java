/*
 * Decodes a ValidateOfferDetails from the "result" object of an offer-validation response. It then
 * decodes the "offerDiscount" and "offerDetail" sub-objects on their own and reads "offer_key" and
 * "failureReason" as raw text, overwriting what the whole-object decode put in those fields.
 * Without a "result" object, the default ValidateOfferDetails(0) is returned.
 */
package com.payu.india.PayUDataFetcher.PayUParser;

import com.payu.india.Model.ValidateOfferDetails;
import com.payu.india.Model.ValidateOfferDiscount;
import com.payu.india.Model.ValidateOfferInfo;
import com.payu.india.PayUDataFetcher.PayUResponseParser;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.modules.SerializersModule;

public final class ValidateOfferDetailsParser {
    public static Object parseValidateOfferDetails(String response) {
        JsonObject root = (JsonObject) PayUResponseParser.parseJsonTree(JsonObject.class, Json.Default.getSerializersModule(), Json.Default, response);
        Object resultElement = root.get("result");
        JsonObject resultObject = resultElement instanceof JsonObject ? (JsonObject) resultElement : null;
        ValidateOfferDetails result = new ValidateOfferDetails(0);

        if (resultObject != null) {
            result = (ValidateOfferDetails) PayUResponseParser.parseModel(ValidateOfferDetails.class, FetchAdsInformationParserKt.json.getSerializersModule(), FetchAdsInformationParserKt.json, resultObject.toString());

            // offerDiscount is replaced on every path through this branch: by the separately
            // decoded object when it is present, and otherwise by ValidateOfferDiscount(0), even
            // if the first decode had filled it.
            ValidateOfferDiscount offerDiscount = new ValidateOfferDiscount(0);
            Object offerDiscountElement = resultObject.get("offerDiscount");
            JsonObject offerDiscountObject = offerDiscountElement instanceof JsonObject ? (JsonObject) offerDiscountElement : null;
            // The same serializers module serves both sub-object decodes below.
            SerializersModule module = FetchAdsInformationParserKt.json.getSerializersModule();
            offerDiscount = (ValidateOfferDiscount) (offerDiscountObject != null
                    ? PayUResponseParser.parseModel(ValidateOfferDiscount.class, module, FetchAdsInformationParserKt.json, offerDiscountObject.toString())
                    : offerDiscount);
            result.offerDiscount = offerDiscount;

            Object offerDetailElement = resultObject.get("offerDetail");
            // Only an object "offerDetail" replaces the field; when it is missing or of another
            // type, the value from the whole-object decode stays.
            if (offerDetailElement instanceof JsonObject) {
                Object offerDetailElement2 = resultObject.get("offerDetail");
                JsonObject offerDetailObject = offerDetailElement2 instanceof JsonObject ? (JsonObject) offerDetailElement2 : null;
                ValidateOfferInfo offerDetail = new ValidateOfferInfo(0);
                offerDetail = (ValidateOfferInfo) (offerDetailObject != null
                        ? PayUResponseParser.parseModel(ValidateOfferInfo.class, module, FetchAdsInformationParserKt.json, offerDetailObject.toString())
                        : offerDetail);
                // offer_key is read from the raw JSON and assigned after decoding, so it wins over
                // any offerKey the model decode produced; a missing or non-primitive value gives
                // "".
                JsonElement offerKeyElement = offerDetailObject == null ? null : (JsonElement) offerDetailObject.get("offer_key");
                JsonPrimitive offerKeyPrimitive = offerKeyElement instanceof JsonPrimitive ? (JsonPrimitive) offerKeyElement : null;
                String offerKey = "";
                if (offerKeyPrimitive != null) {
                    String offerKeyValue = JsonElementKt.d(offerKeyPrimitive);
                    if (offerKeyValue != null) {
                        offerKey = offerKeyValue;
                    }
                }
                offerDetail.offerKey = offerKey;
                result.offerDetail = offerDetail;
            }

            // failureReason is overwritten whenever a result object exists, with "" when the key
            // is missing, is not a primitive, or d yields null.
            Object failureElement = resultObject.get("failureReason");
            JsonPrimitive failurePrimitive = failureElement instanceof JsonPrimitive ? (JsonPrimitive) failureElement : null;
            String failureReason = "";
            if (failurePrimitive != null) {
                String failureValue = JsonElementKt.d(failurePrimitive);
                if (failureValue != null) {
                    failureReason = failureValue;
                }
            }
            result.failureReason = failureReason;
        }
        return result;
    }
}
