/*
 * Screen for adding an identity proof. The user picks a card type from a list built from cached
 * identity data, types the number, uploads a cropped photo and submits. Aadhar uses the etAd
 * fields, while PAN, passport and DL share one field. setTextListener switches the form for each
 * card type and sets proofId, which both the text watchers and proceedForUpdatedata branch on.
 * Submission serializes the request to JSON, passes it to encryptAes with a key made from the
 * server encryption key, and sends the result as hex text.
 */
package app.talvelor.bike.ui.usersdetailinfo.userinfo.addIdentity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.R;
import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.appConstants.ProofID;
import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.interfaces.OnImageOptionSelectListener;
import app.talvelor.bike.models.Identity;
import app.talvelor.bike.retrofit.Api;
import app.talvelor.bike.retrofit.ApiEndpoints;
import app.talvelor.bike.retrofit.RestClient;
import app.talvelor.bike.ui.cropper.CropImage;
import app.talvelor.bike.ui.dashboard.qrCode.DispatchRunnable;
import app.talvelor.bike.ui.cropper.CropImageOptions;
import app.talvelor.bike.ui.cropper.CropImageView;
import app.talvelor.bike.ui.dialog.ImageUploadOptionDialog;
import app.talvelor.bike.ui.locationService.LocationHelper;
import app.talvelor.bike.util.LocalStorage;
import app.talvelor.bike.util.Util;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.facebook.common.util.Hex;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddIdentityFragment extends BaseFragment implements SetTextListener, OnImageOptionSelectListener {

    public static final int UNSET_CODE = 0;
    /**
     * Lower-case code for the chosen card type, set by setTextListener: aadhaar, pan, passport or
     * dl.
     */
    public String idType;

    @BindView(R.id.etNonAadharInput)
    AppCompatEditText etNonAadharInput;

    @BindView(R.id.tvCurrentIdName)
    public
    AppCompatTextView tvCurrentIdName;

    @BindView(R.id.cardTypeRecycle)
    RecyclerView cardTypeRecycle;

    @BindView(R.id.tvValidationError)
    AppCompatTextView tvValidationError;

    @BindView(R.id.aadharLayout)
    LinearLayout aadharLayout;

    @BindView(R.id.tvSelectedIdName)
    AppCompatTextView tvSelectedIdName;

    @BindView(R.id.inputLayout)
    LinearLayout inputLayout;

    @BindView(R.id.etAd1)
    AppCompatEditText etAd1;

    @BindView(R.id.etAd2)
    AppCompatEditText etAd2;

    @BindView(R.id.etAd3)
    AppCompatEditText etAd3;

    @BindView(R.id.etAd4)
    AppCompatEditText etAd4;

    @BindView(R.id.tvUploadAddharImage)
    AppCompatTextView tvUploadAddharImage;

    @BindView(R.id.tvAadharUploadEdit)
    AppCompatTextView tvAadharUploadEdit;

    @BindView(R.id.btnContinue)
    AppCompatButton btnContinue;

    /**
     * Null until the setup posted from initViews runs, so the show calls in uploadAadharImage and
     * editUploadedImage depend on that setup having run first.
     */
    public ImageUploadOptionDialog imageUploadOptionDialog;
    /**
     * Set to true by AddIdentityFragment$5 after a successful upload; setTextListener requires it
     * before enabling Continue for non-Aadhar types.
     */
    public boolean idImageUploaded;
    /**
     * Set by setTextListener; when it is none of AADHAR, DL or PAN, proceedForUpdatedata applies
     * the passport rule, which only requires non-empty input.
     */
    public ProofID proofId;
    /**
     * etAd1, etAd2 and etAd3 joined together; twelve characters counts as a complete number.
     */
    public String aadharNumber;
    /**
     * Number sent on submit. For Aadhar it is copied from aadharNumber by advanceAadharFocus once
     * twelve characters are present; for the other types it is read from etNonAadharInput in
     * proceedForUpdatedata.
     */
    public String identityNumber;
    /**
     * View passed to initViews, kept so Util.hideKeyboard has a view to work from.
     */
    public View fragmentView;

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_add_identity;
    }

    @OnClick(R.id.tvCurrentIdName)
    public void openIdentityCardOption() {
        // The keyboard is hidden first so the card-type list is not covered when it appears.
        Util.hideKeyboard(getContext(), fragmentView);
        cardTypeRecycle.setVisibility(View.VISIBLE);
    }

    /**
     * Validates the typed number against the rule for proofId, marking fields and showing an error
     * on failure, and sends the request only when validation passes.
     */
    @OnClick(R.id.btnContinue)
    public void proceedForUpdatedata() {
        if (Util.isNetworkAvailable(getContext())) {
            Util.hideKeyboard(getContext(), fragmentView);
            boolean isValid = false;
            // Aadhar passes only when the three joined fields give exactly twelve characters, for
            // example 1234 + 5678 + 9012; etAd4 only has its background changed along with the
            // others.
            if (proofId == ProofID.AADHAR) {
                aadharNumber = etAd1.getText().toString() + etAd2.getText().toString() + etAd3.getText().toString();
                if (aadharNumber.length() == 12) {
                    isValid = true;
                    etAd1.setBackgroundResource(R.drawable.ic_grey_view_back);
                    etAd2.setBackgroundResource(R.drawable.ic_grey_view_back);
                    etAd3.setBackgroundResource(R.drawable.ic_grey_view_back);
                    etAd4.setBackgroundResource(R.drawable.ic_grey_view_back);
                    tvValidationError.setVisibility(View.GONE);
                } else {
                    etAd1.setBackgroundResource(R.drawable.ic_wrong_input_back);
                    etAd2.setBackgroundResource(R.drawable.ic_wrong_input_back);
                    etAd3.setBackgroundResource(R.drawable.ic_wrong_input_back);
                    etAd4.setBackgroundResource(R.drawable.ic_wrong_input_back);
                    isValid = false;
                    tvValidationError.setVisibility(View.VISIBLE);
                    // The error text is made by joining a shared prompt with the name of the
                    // number for the card type, as in the other branches.
                    tvValidationError.setText(getString(R.string.txt_please_enter_aadhar) + getString(R.string.aadhar_no));
                }
            } else if (proofId == ProofID.DL) {
                // DL accepts any non-empty input.
                if (!TextUtils.isEmpty(etNonAadharInput.getText().toString())) {
                    isValid = true;
                    tvValidationError.setVisibility(View.GONE);
                } else {
                    isValid = false;
                    tvValidationError.setText(getString(R.string.txt_please_enter_aadhar) + getString(R.string.dl_no));
                    tvValidationError.setVisibility(View.VISIBLE);
                }
            } else if (proofId==ProofID.PAN)
            {
                // The LengthFilter set in setTextListener caps PAN input at ten characters, so
                // this check passes only for a full field.
                if ((10 == (etNonAadharInput.getText().toString().length()))) {
                    etNonAadharInput.setBackgroundResource(R.drawable.ic_grey_view_back);
                    isValid = true;
                    tvValidationError.setVisibility(View.GONE);
                } else {
                    etNonAadharInput.setBackgroundResource(R.drawable.ic_wrong_input_back);
                    isValid = false;
                    tvValidationError.setText(getString(R.string.txt_please_enter_aadhar) + getString(R.string.pan_no));
                    tvValidationError.setVisibility(View.VISIBLE);
                }
            }
            else if (!TextUtils.isEmpty(etNonAadharInput.getText().toString())) {
                // This branch covers passport and any other proofId, and accepts any non-empty
                // input.
                isValid = true;
                tvValidationError.setVisibility(View.GONE);
            } else {
                isValid = false;
                tvValidationError.setText(getString(R.string.txt_please_enter_aadhar) + getString(R.string.passport_no));
                tvValidationError.setVisibility(View.VISIBLE);
            }

            if (isValid) {
                // non-Aadhar numbers are typed after the card type is chosen, so take the current input
                if (proofId != ProofID.AADHAR) {
                    // Aadhar's identityNumber is already set by advanceAadharFocus, so only the
                    // single-field types read it here.
                    identityNumber = etNonAadharInput.getText().toString();
                }
                // Card name and number joined with a hyphen, for example "PAN Card-AAAAA0000A".
                String nat_id_1 = tvSelectedIdName.getText().toString() + "-" + identityNumber;
                showProgress(false);
                Api call = RestClient.getInstance().api;
                // The current location goes into the request as string latitude and longitude.
                LatLng currentLatLng = LocationHelper.getInstance().getLatLng();
                AddIdentityRequest addIdentityRequestObj = new AddIdentityRequest();
                addIdentityRequestObj.setNat_id_1(nat_id_1);

                addIdentityRequestObj.setLatitude(String.valueOf(currentLatLng.latitude));
                addIdentityRequestObj.setLongitude(String.valueOf(currentLatLng.longitude));

                KeyGenerator keyGen = null;
                try {
                    keyGen = KeyGenerator.getInstance("AES");
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }
                keyGen.init(128);
                String baseUrl = ApiEndpoints.baseUrl;
                String encryptedKey = YuluConsumerApplication.getInstance().getServerEncryptionKey();
                // The key bytes are the server encryption key string encoded with the platform
                // default charset, so that string must encode to a length AES accepts: 16, 24 or
                // 32 bytes.
                final SecretKeySpec skeyspec = new SecretKeySpec(encryptedKey.getBytes(), "AES");
                byte[] iv = new byte[16];
                System.out.println("Original Text  : " + addIdentityRequestObj.toString());
                Gson gson = new Gson();
                // Gson serializes the request, so the encrypted payload is the JSON form of
                // AddIdentityRequest.
                String contentToEncrypt = gson.toJson(addIdentityRequestObj);
                // encrypt the text
                byte[] encrypted = encryptAes(skeyspec, contentToEncrypt.getBytes(), iv);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    System.out.println("Encrypted Text : " + Hex.encodeHex(encrypted.clone(), false));
                }
                // The hex text of the encrypted bytes goes in a text/plain body, and the response
                // is handled by AddIdentityFragment$6.
                call.addIdentity("text/plain", RequestBody.create(MediaType.parse("text/plain"), Hex.encodeHex(encrypted.clone(), false)))
                        .enqueue(new AddIdentityFragment$6(this));
            }
        } else {
            showNoInternet();
        }
    }

    @OnClick(R.id.tvUploadAddharImage)
    public void uploadAadharImage() {
        imageUploadOptionDialog.show(getChildFragmentManager(), "show");
    }

    @Optional
    @OnClick(R.id.btnAadharContinue)
    public void gotoNextScreen() {
    }

    @OnClick(R.id.tvAadharUploadEdit)
    public void editUploadedImage() {
        imageUploadOptionDialog.show(getChildFragmentManager(), "show");
    }

    @Override
    public final void initViews(View view) {
        this.fragmentView = view;
        // Posting defers AddIdentityFragment$1 until after initViews returns, on the looper of the
        // calling thread.
        new Handler().post(new AddIdentityFragment$1(this));
    }

    /**
     * Shows one row per cached card type; the adapter receives this fragment, which implements
     * SetTextListener. Callers check that the cache is non-null before calling, because the loop
     * dereferences it directly.
     */
    public final void setupCardTypeList() {
        ArrayList<String> items = new ArrayList<>();
        for (Identity item : LocalStorage.getInstance(getContext()).getIdentityAndCountry().getData().getIdentity()) {
            items.add(item.getCardType());
        }
        cardTypeRecycle.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        cardTypeRecycle.setAdapter(new CardTypeAdapter(this, items));
    }

    /**
     * Called by AddIdentityFragment$3 after each edit of an Aadhar field. It clears the error look
     * once the Aadhar number is complete, repeats the ten-character PAN check for PAN, and then
     * runs the focus step.
     */
    public static void onAadharTextChanged(AddIdentityFragment fragment, Editable s) {
        if (fragment.proofId == ProofID.AADHAR) {
            fragment.aadharNumber = fragment.etAd1.getText().toString() + fragment.etAd2.getText().toString() + fragment.etAd3.getText().toString();
            if (fragment.aadharNumber.length() == 12) {
                fragment.etAd1.setBackgroundResource(R.drawable.ic_grey_view_back);
                fragment.etAd2.setBackgroundResource(R.drawable.ic_grey_view_back);
                fragment.etAd3.setBackgroundResource(R.drawable.ic_grey_view_back);
                fragment.etAd4.setBackgroundResource(R.drawable.ic_grey_view_back);

                fragment.tvValidationError.setVisibility(View.GONE);
            }
        } else if (fragment.proofId == ProofID.PAN)
        {
            if ((10 == (fragment.etNonAadharInput.getText().toString().length()))) {
                fragment.etNonAadharInput.setBackgroundResource(R.drawable.ic_grey_view_back);
                fragment.tvValidationError.setVisibility(View.GONE);
            }
        }
        // When the edited field holds four characters, advanceAadharFocus runs first, and then
        // etAd4 is asked for focus.
        if (s.toString().length() == 4) {
            fragment.advanceAadharFocus();
            fragment.etAd4.requestFocus();
        }
    }

    /**
     * When the three fields join to twelve characters, the result becomes identityNumber.
     * Otherwise focus goes to the first field not holding exactly four characters; for example,
     * lengths 4, 2 and 0 focus etAd2.
     */
    public final void advanceAadharFocus() {
        aadharNumber = etAd1.getText().toString() + etAd2.getText().toString() + etAd3.getText().toString();
        if (aadharNumber.length() == 12) {
            identityNumber = aadharNumber;
        } else if (etAd1.getText().toString().length() != 4) {
            etAd1.requestFocus();
        } else if (etAd2.getText().toString().length() != 4) {
            etAd2.requestFocus();
        } else if (etAd3.getText().toString().length() != 4) {
            etAd3.requestFocus();
        }
    }

    /**
     * The camera and gallery handlers build the same crop intent, with guidelines on and a
     * rectangular shape, and differ only in the static CropImage.fromGallery flag set before
     * launch.
     */
    @Override
    public final void onCameraSelected() {
        CropImage.fromGallery = false;
        CropImage.ActivityBuilder builder = new CropImage.ActivityBuilder();
        CropImageOptions options = builder.options;
        options.guidelines = CropImageView.Guidelines.ON;
        options.cropShape = CropImageView.CropShape.RECTANGLE;
        Intent intent = builder.getIntent(requireContext());
        cropLauncher.launch(intent, null);
    }

    @Override
    public final void onGallerySelected() {
        CropImage.fromGallery = true;
        CropImage.ActivityBuilder builder = new CropImage.ActivityBuilder();
        CropImageOptions options = builder.options;
        options.guidelines = CropImageView.Guidelines.ON;
        options.cropShape = CropImageView.CropShape.RECTANGLE;
        Intent intent = builder.getIntent(requireContext());
        cropLauncher.launch(intent, null);
    }

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment reaches the created state.
     */
    public final ActivityResultLauncher<Intent> cropLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        // The cropped image is read and compressed off the main thread
                        // (DispatchRunnable case 8); a cancelled or failed crop does nothing.
                        CropImage.ActivityResult cropResult = CropImage.getActivityResult(result.getData());
                        if (cropResult != null && result.getResultCode() == Activity.RESULT_OK) {
                            new Thread(new DispatchRunnable(8, this, cropResult)).start();
                        }
                    });

    /**
     * Sends the JPEG bytes as a multipart upload. The form fields are userId, object_type set to
     * identity and imageType set to jpg, and the file goes in a part named avatar as image.jpg.
     * AddIdentityFragment$5 handles the outcome.
     */
    public static void uploadIdImage(AddIdentityFragment fragment, byte[] byteArray) {
        fragment.showProgress(false);
        if (Util.isNetworkAvailable(fragment.getContext())) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), byteArray);
            // The cached user's id is turned into form text by string concatenation.
            RequestBody userId = RequestBody.create(MultipartBody.FORM, "" + LocalStorage.getInstance(fragment.getContext()).getUser().getId());
            RequestBody objectType = RequestBody.create(MultipartBody.FORM, "identity");
            RequestBody imageType = RequestBody.create(MultipartBody.FORM, "jpg");
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("userId", userId);
            map.put("object_type", objectType);
            map.put("imageType", imageType);
            MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("avatar", "image.jpg", requestFile);
            fragment.showProgress(false);
            RestClient.getInstance().api.uploadProfile(map, fileToUpload).enqueue
                    (new AddIdentityFragment$5(fragment));
        } else {
            fragment.showNoInternet();
        }
    }


    /**
     * Receives the chosen card name and resets every input, Continue, the upload links and the
     * error before configuring the form for that type.
     */
    public final void setTextListener(Object object) {
        String idName = (String) object;
        etNonAadharInput.getText().clear();
        etAd1.getText().clear();
        etAd2.getText().clear();
        etAd3.getText().clear();
        etAd4.getText().clear();
        btnContinue.setEnabled(false);
        inputLayout.setVisibility(View.VISIBLE);
        tvSelectedIdName.setText(idName);
        cardTypeRecycle.setVisibility(View.GONE);
        tvCurrentIdName.setText(idName);
        tvUploadAddharImage.setVisibility(View.VISIBLE);
        tvAadharUploadEdit.setVisibility(View.GONE);
        tvValidationError.setVisibility(View.GONE);
        // The name is matched case-insensitively against "Aadhar Card", "PAN Card" and "Passport";
        // any other name is treated as DL.
        if (idName.equalsIgnoreCase("Aadhar Card")) {
            idType = "aadhaar";
            proofId = ProofID.AADHAR;
            aadharLayout.setVisibility(View.VISIBLE);
            etNonAadharInput.setVisibility(View.GONE);
            tvUploadAddharImage.setText(getString(R.string.txt_upload_aadhar));
            // The fields were just cleared, so advanceAadharFocus finds etAd1 short of four
            // characters and focuses it.
            identityNumber = aadharNumber;
            advanceAadharFocus();
        } else {
            if (idName.equalsIgnoreCase("PAN Card")) {
                idType = "pan";
                proofId = ProofID.PAN;
                // The ten-character cap makes the PAN length checks mean a full field; the other
                // types reset the filters to none, so no cap stays on from an earlier PAN choice.
                etNonAadharInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                tvUploadAddharImage.setText(getString(R.string.txt_pan_image));
            } else if (idName.equalsIgnoreCase("Passport")) {
                idType = "passport";
                etNonAadharInput.setFilters(new InputFilter[]{});
                tvUploadAddharImage.setText(getString(R.string.txt_passport_image));
                proofId = ProofID.PAASSORT;
            } else {
                idType = "dl";
                etNonAadharInput.setFilters(new InputFilter[]{});
                tvUploadAddharImage.setText(getString(R.string.txt_dl_image));
                proofId = ProofID.DL;
            }
            aadharLayout.setVisibility(View.GONE);
            etNonAadharInput.setVisibility(View.VISIBLE);
            etNonAadharInput.setHint(getString(R.string.please_enter) + idName + getString(R.string.number));
            // The input was cleared above, so its length is 0 here; the twelve-character test
            // fails and Continue stays disabled until a successful upload in AddIdentityFragment$5
            // enables it.
            identityNumber = etNonAadharInput.getText().toString();
            if(((etNonAadharInput.getText().toString().length()>=12))&& idImageUploaded) {
                identityNumber = etNonAadharInput.getText().toString();
                btnContinue.setEnabled(true);
            }
            else {
                btnContinue.setEnabled(false);
            }
        }
    }

}
