/*
 * Processes the reply listing a card's submitted images. It fills the fragment's selectedImages
 * and kycUrlResponse from the JSON payload, labels the three sides, and works out how many images
 * are still required. It then shows or hides the submit button to match. On success it chains a
 * request for upload URLs handled by UploadIDCardFragment$2, and that callback is what hides the
 * progress indicator on this path.
 */
package app.talvelor.bike.ui.userKyc;

import android.view.View;

import app.talvelor.bike.R;
import app.talvelor.bike.models.BaseResponse;
import app.talvelor.bike.models.NationalIDCard;
import app.talvelor.bike.models.kyc.FetchKYCUrlsRequest;
import app.talvelor.bike.models.kyc.KycUrlResponse;
import app.talvelor.bike.retrofit.RestClient;
import app.talvelor.bike.util.LocalStorage;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UploadIDCardFragmentClosure implements Callback<BaseResponse> {
    public final UploadIDCardFragment fragment;

    public UploadIDCardFragmentClosure(UploadIDCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        this.fragment.dismissProgress();
        this.fragment.handleError(t);
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // A reply that arrives after the fragment has left its activity must not touch views or
        // resources, so it only clears the progress indicator.
        if(!this.fragment.isAdded()) {
            this.fragment.dismissProgress();
            return;
        }
        if(response.isSuccessful()) {
            // The payload's "data" member must be a JSON array and "signed_url" a JSON object:
            // Gson's getAsJsonArray and getAsJsonObject throw on other kinds, and a missing member
            // yields null and a NullPointerException.
            Type currentKycDetailsObjectType = new UploadIDCardFragmentClosure1x1().getType();
            this.fragment.selectedImages = (ArrayList)(new Gson()).fromJson(response.body().getData().get("data").getAsJsonArray(), currentKycDetailsObjectType);
            Type type = new UploadIDCardFragmentClosure1x2().getType();
            KycUrlResponse kycUrlResponse = (KycUrlResponse)(new Gson()).fromJson(response.body().getData().get("signed_url").getAsJsonObject(), type);
            this.fragment.kycUrlResponse = kycUrlResponse;
            // For a cardName of "Passport" this yields "Passport: " followed by the localized
            // front text.
            this.fragment.tv_id_front.setText(String.format(Locale.ENGLISH, "%s: " + this.fragment.getString(R.string.front), new Object[]{this.fragment.cardName}));
            this.fragment.tv_id_back.setText(this.fragment.cardName + ": " + this.fragment.getString(R.string.back));
            this.fragment.tv_id_name.setText(this.fragment.getString(R.string.facial_verification));
            Iterator each;
            if(kycUrlResponse.getFront() == null && kycUrlResponse.getBack() == null && kycUrlResponse.getProfile() == null) {
                // Nothing uploaded yet: every side the card type needs still has to be uploaded
                int count = 0;
                // Each side counts when its property equals 1; for example, front 1, back 1 and
                // profile 0 give a requiredImageCount of 2.
                if(this.fragment.nicProperties.getProfile().intValue() == 1) {
                    ++count;
                }

                if(this.fragment.nicProperties.getBack().intValue() == 1) {
                    ++count;
                }

                if(this.fragment.nicProperties.getFront().intValue() == 1) {
                    ++count;
                }

                this.fragment.requiredImageCount = count;
            } else {
                // The count restarts at 0 and grows by one for each returned image whose manual
                // verification status is 3. Three such images give 3, and none gives 0, which
                // hides the button below.
                this.fragment.requiredImageCount = 0;
                each = this.fragment.selectedImages.iterator();

                while(each.hasNext()) {
                    NationalIDCard nationalIDCard = (NationalIDCard)each.next();
                    // Null entries are skipped. Image types are matched case-insensitively, and a
                    // type other than front, back or profile still adds to the count but updates
                    // no views.
                    if(nationalIDCard != null) {
                        if(nationalIDCard.getManualVerificationStatus().intValue() == 3) {
                            this.fragment.requiredImageCount++;
                        }

                        if(nationalIDCard.getImageType().equalsIgnoreCase("front")) {
                            this.fragment.updateCardStatusViews(nationalIDCard, this.fragment.tv_front_upload, this.fragment.tv_id_front_status, this.fragment.iv_front, kycUrlResponse.getFront());
                        } else if(nationalIDCard.getImageType().equalsIgnoreCase("back")) {
                            this.fragment.updateCardStatusViews(nationalIDCard, this.fragment.tv_back_upload, this.fragment.tv_id_back_status, this.fragment.iv_back, kycUrlResponse.getBack());
                        } else if(nationalIDCard.getImageType().equalsIgnoreCase("profile")) {
                            this.fragment.updateCardStatusViews(nationalIDCard, this.fragment.tv_facial_upload, this.fragment.tv_id_profile_status, this.fragment.iv_facial, kycUrlResponse.getProfile());
                        }
                    }
                }
            }

            // When something is still required, the button is shown but disabled, so this handler
            // alone never lets the user submit.
            if(this.fragment.requiredImageCount == 0) {
                this.fragment.btnSubmit.setVisibility(View.GONE);
            } else {
                this.fragment.btnSubmit.setVisibility(View.VISIBLE);
                this.fragment.btnSubmit.setEnabled(false);
            }

            FetchKYCUrlsRequest fetchKYCUrlsRequest = new FetchKYCUrlsRequest();
            fetchKYCUrlsRequest.setNat_card_id(this.fragment.natCardId);
            // LocalStorage must hold a user, because the result of getUser() is dereferenced
            // directly.
            fetchKYCUrlsRequest.setUser_id(LocalStorage.getInstance(this.fragment.requireContext()).getUser().getId());
            RestClient.getInstance();
            RestClient.api.getKycUploadUrls(fetchKYCUrlsRequest).enqueue(new UploadIDCardFragment$2(this.fragment));
        } else {
            this.fragment.dismissProgress();
        }

    }
}
