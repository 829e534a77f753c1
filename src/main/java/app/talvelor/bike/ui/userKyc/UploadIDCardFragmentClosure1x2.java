/*
 * Gives Gson a type token describing KycUrlResponse for parsing JSON into that class.
 */
package app.talvelor.bike.ui.userKyc;

import app.talvelor.bike.models.kyc.KycUrlResponse;

import com.google.gson.reflect.TypeToken;

class UploadIDCardFragmentClosure1x2 extends TypeToken<KycUrlResponse> {
}
