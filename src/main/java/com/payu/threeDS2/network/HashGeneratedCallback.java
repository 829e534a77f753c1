/*
 * Once the payment hash arrives, stores it in the layer's payment params, adds an android
 * "ThreeDS" entry to the SDK platform data array, and builds the "CC" post data from those params.
 * The post data goes to the view model's fallbackPostData, and loading is switched off.
 */
package com.payu.threeDS2.network;

import com.payu.paymentparamhelper.HashCommand;
import com.payu.paymentparamhelper.PaymentPostParams;
import com.payu.threedsbase.interfaces.listeners.FallbackPostDataListener;
import com.payu.threedsbase.interfaces.listeners.PayUHashGeneratedListener;
import com.payu.threedsui.viewmodel.PostDataFallbackListener;
import com.payu.threedsui.viewmodel.ThreeDSViewModel;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the fallback post data once the payment hash is generated
 */
public final class HashGeneratedCallback implements PayUHashGeneratedListener {

    public final HashCommand command;
    public final ThreeDSApiLayer layer;

    public final FallbackPostDataListener fallback;

    /**
     * The parameter is typed PostDataFallbackListener, so the cast in onHashGenerated always
     * holds.
     */
    public HashGeneratedCallback(HashCommand command, ThreeDSApiLayer layer,
                                              PostDataFallbackListener fallback) {
        this.command = command;
        this.layer = layer;
        this.fallback = fallback;
    }

    @Override
    public void onHashGenerated(HashMap<String, String> hashMap) {
        // A map without command.hashName yields a null hash, which is stored as given.
        String hash = hashMap.get(command.hashName);
        layer.paymentParams.setHash(hash);
        layer.paymentParams.setSdkInfo(null);
        String sdkInfo = layer.paymentParams.getSdkPlatformData();
        JSONArray result = new JSONArray();
        JSONObject data = new JSONObject();
        try {
            // Existing platform data must be a JSON array; a null value starts a fresh one, so the
            // result here is one element for null data, or existing entries plus one.
            if (sdkInfo == null) {
                result = new JSONArray();
            } else {
                JSONArray sdkInfoArray = new JSONArray(sdkInfo);
                result = sdkInfoArray;
            }
            data.put("platform", "android");
            data.put("name","ThreeDS");
            data.put("version","1.0.14");
            result.put(data);
        } catch (JSONException ex) {
            // the platform data built so far is used as is
        }
        // If parsing the existing data throws, result is still the empty array made above, so "[]"
        // is stored and the old entries are dropped.
        layer.paymentParams.setSdkPlatformData(result.toString());
        PaymentPostParams paymentPostParams = new PaymentPostParams(layer.paymentParams, "CC");
        String postData = paymentPostParams.getPaymentPostParams().getResult();

        // Both values are posted, not set directly, so the view model receives them through
        // posting.
        ThreeDSViewModel viewModel = ((PostDataFallbackListener) fallback).viewModel;
        viewModel.isLoading.postValue(Boolean.FALSE);
        viewModel.fallbackPostData.postValue(postData);
    }
}
