/*
 * Runs a national ID card screen where the user adds front, back and profile photos and then
 * submits them. initViews reads the card id, name and required sides from the arguments, builds
 * the terms text and requests the card's current status. Each upload control sets imageType first,
 * and every later step reads that shared field: uploadImageToS3 sends the bytes, also starting
 * text recognition for the front, and onImageUploaded records the file name in uploadRequest.
 * onImageUploaded enables submit once uploadedTypes matches requiredImageCount. Submit can
 * RSA-encrypt dataToEncrypt into the front card before the whole request is sent.
 */
package app.talvelor.bike.ui.userKyc;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import app.talvelor.bike.R;
import app.talvelor.bike.asymmetric.Asymmetric;
import app.talvelor.bike.base.BaseFragment;
import app.talvelor.bike.customView.RoundedTransformation;
import app.talvelor.bike.interfaces.OnImageOptionSelectListener;
import app.talvelor.bike.models.BaseArrayResponse;
import app.talvelor.bike.models.NationalIDCard;
import app.talvelor.bike.models.NicProperties;
import app.talvelor.bike.models.UploadIDImageRequest;
import app.talvelor.bike.models.event.EventBody;
import app.talvelor.bike.models.kyc.KycUploadUrlResponse;
import app.talvelor.bike.models.kyc.KycUrlResponse;
import app.talvelor.bike.models.requestObjects.FetchIdCardStatusRequest;
import app.talvelor.bike.retrofit.RestClient;
import app.talvelor.bike.ui.cropper.CropImage;
import app.talvelor.bike.ui.cropper.CropImageOptions;
import app.talvelor.bike.ui.cropper.CropImageView;
import app.talvelor.bike.ui.dialog.ImageShowDailog;
import app.talvelor.bike.ui.dialog.ImageUploadOptionDialog;
import app.talvelor.bike.ui.onboarding.YuluAgreementDialog;
import app.talvelor.bike.util.Util;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.squareup.picasso.Picasso;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.StandardCharsets;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;

import kotlin.text.Charsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class UploadIDCardFragment extends BaseFragment implements OnImageOptionSelectListener {

    public static final int INITIAL_STATE = 0;

    /**
     * Stays -1 unless the "nat_card_id" argument is present; used in event bodies, upload file
     * names and the status fetch.
     */
    public int natCardId = -1;
    public String cardName;

    /**
     * Built fresh in initViews; when entries are added only through onImageUploaded, its card list
     * holds at most one entry per image type, because a repeated type replaces the existing entry.
     */
    public UploadIDImageRequest uploadRequest;

    /**
     * One of "front", "back" or "profile"; it must not change between choosing an image and its
     * upload finishing, since the upload and its bookkeeping read it rather than taking a
     * parameter.
     */
    public String imageType;

    /**
     * When non-null at submit time, it is encrypted into the front card's OCR id number; when
     * null, the card is sent unchanged.
     */
    public String dataToEncrypt = null;

    /**
     * Created lazily in onImageUploaded and keyed by image type; showImagePreview falls back to it
     * when no server URLs are known.
     */
    public HashMap<String, Uri> localImageUris = null;
    public YuluAgreementDialog agreementDialog;
    public ImageShowDailog imageShowDialog;

    /**
     * If any of its three URLs is non-null, previews use only these server URLs and ignore local
     * images.
     */
    public KycUrlResponse kycUrlResponse = null;
    public InputImage inputImage;
    public Uri imageUri;
    /**
     * A set, so re-uploading the same side does not grow its size; submit depends on that size.
     */
    public final HashSet<String> uploadedTypes = new HashSet<>();
    /**
     * Submit is enabled only when uploadedTypes has exactly this many entries.
     */
    public int requiredImageCount = 0;

    public NicProperties nicProperties;
    public ImageUploadOptionDialog imageOptionDialog;

    @BindView(R.id.id_back_layout)
    protected RelativeLayout id_back_layout;

    @BindView(R.id.id_facial_layout)
    protected RelativeLayout id_facial_layout;

    @BindView(R.id.id_front_layout)
    protected RelativeLayout id_front_layout;

    @BindView(R.id.iv_back)
    protected AppCompatImageView iv_back;

    @BindView(R.id.iv_back_upload_state)
    protected AppCompatImageView iv_back_upload_state;

    @BindView(R.id.iv_facial)
    protected AppCompatImageView iv_facial;

    @BindView(R.id.iv_facial_upload_state)
    protected AppCompatImageView iv_facial_upload_state;

    @BindView(R.id.iv_front)
    protected AppCompatImageView iv_front;

    @BindView(R.id.iv_front_upload_state)
    protected AppCompatImageView iv_front_upload_state;

    @BindView(R.id.iv_id)
    protected AppCompatImageView iv_id;

    @BindView(R.id.progressBar)
    protected ProgressBar progressBar;
    @BindView(R.id.tv_I_understand)
    protected TextView tv_I_understand;

    @BindView(R.id.tv_back_upload)
    protected AppCompatTextView tv_back_upload;

    @BindView(R.id.tv_facial_upload)
    protected AppCompatTextView tv_facial_upload;

    @BindView(R.id.tv_front_upload)
    protected AppCompatTextView tv_front_upload;


    @BindView(R.id.tv_id_back)
    protected AppCompatTextView tv_id_back;

    @BindView(R.id.tv_id_back_status)
    protected AppCompatTextView tv_id_back_status;

    @BindView(R.id.tv_id_front)
    protected AppCompatTextView tv_id_front;

    @BindView(R.id.tv_id_front_status)
    protected AppCompatTextView tv_id_front_status;

    @BindView(R.id.tv_id_name)
    protected AppCompatTextView tv_id_name;

    @BindView(R.id.tv_id_profile_status)
    protected AppCompatTextView tv_id_profile_status;

    @BindView(R.id.tv_title)
    protected AppCompatTextView tv_title;
    @BindView(R.id.btnSubmit)
    protected AppCompatButton btnSubmit;

    public KycUploadUrlResponse kycUploadUrlResponse = null;


    /**
     * Registered in the constructor because activity result launchers must be registered before
     * the fragment is created, not in a click handler.
     */
    public final ActivityResultLauncher<Intent> cropLauncher;

    public final TextRecognizer textRecognizer;
    public ArrayList selectedImages;

    /**
     * Cleared in onDestroyView so pending recognition results are not delivered to a destroyed
     * view; clear keeps the container usable if the view is recreated.
     */
    public final CompositeDisposable disposables;


    public UploadIDCardFragment() {
        new HashMap<>();

        // The same callbacks class also receives the text recognition result in
        // runTextRecognition.
        cropLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new UploadIdCardCallbacks(this)
        );

        TextRecognizerOptions options = TextRecognizerOptions.DEFAULT_OPTIONS;

        // The text recognizer of ML Kit's client for these options, running on its default
        // executor.
        textRecognizer = TextRecognition.getClient(options);

        disposables = new CompositeDisposable();
    }


    /**
     * Adds imageType to uploadedTypes, then updates the request. If a card of that type exists,
     * its id, type and file name are overwritten and its status badge is hidden, keeping its
     * individual status. Otherwise a new card is appended with individual status 0. Finally the
     * image is shown in that side's view. Example with requiredImageCount 2: front uploaded gives
     * size 1 and submit stays disabled; back gives 2 and enables it; uploading front again keeps
     * 2.
     */
    public static void onImageUploaded(UploadIDCardFragment fragment, String objectFileName) {
        HashSet<String> uploadedTypes = fragment.uploadedTypes;
        uploadedTypes.add(fragment.imageType);

        int index = fragment.findCardIndex(fragment.imageType);
        if (index != -1) {
            NationalIDCard existing = fragment.uploadRequest.getNationalIDCards().get(index);
            existing.setNatCardId(fragment.natCardId);
            existing.setImageType(fragment.imageType);
            if (fragment.localImageUris == null) {
                fragment.localImageUris = new HashMap<>();
            }
            fragment.localImageUris.put(fragment.imageType, fragment.imageUri);

            existing.setObjectFileName(objectFileName);
            fragment.uploadRequest.getNationalIDCards().set(index, existing);

            // The previous failed or pending badge no longer applies once a new image replaces the
            // reviewed one.
            if (fragment.imageType.equals("front")) fragment.tv_id_front_status.setVisibility(View.GONE);
            else if (fragment.imageType.equals("back")) fragment.tv_id_back_status.setVisibility(View.GONE);
            else fragment.tv_id_profile_status.setVisibility(View.GONE);
        } else {
            NationalIDCard newCard = new NationalIDCard();
            newCard.setNatCardId(fragment.natCardId);
            newCard.setImageType(fragment.imageType);
            // A new card starts at individual status 0, which buildEventBody then reports as the
            // kyc status.
            newCard.setIndividualStatus(0);
            if (fragment.localImageUris == null) {
                fragment.localImageUris = new HashMap<>();
            }
            fragment.localImageUris.put(fragment.imageType, fragment.imageUri);

            newCard.setObjectFileName(objectFileName);
            fragment.uploadRequest.getNationalIDCards().add(newCard);
        }


        if (fragment.imageType.equals("front"))
            fragment.loadImage(fragment.iv_front, fragment.imageUri.toString());
        else if (fragment.imageType.equals("back"))
            fragment.loadImage(fragment.iv_back, fragment.imageUri.toString());
        else fragment.loadImage(fragment.iv_facial, fragment.imageUri.toString());

        fragment.btnSubmit.setEnabled(uploadedTypes.size() == fragment.requiredImageCount);
    }


    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_upload_id;
    }


    /**
     * kyc_status comes from the matching card's individual status; it is "0" when no card of that
     * type is in the request yet.
     */
    public final EventBody buildEventBody(String type) {

        EventBody eventBody = new EventBody();
        eventBody.setNat_id(natCardId);
        eventBody.setNat_name(cardName);

        int index = findCardIndex(type);
        if (index != -1) {
            eventBody.setKyc_status(uploadRequest.getNationalIDCards().get(index).getIndividualStatus().toString());
        } else {
            eventBody.setKyc_status("0");
        }

        return eventBody;
    }

    public final void loadImage(AppCompatImageView iv, String url) {
        // Null or empty URLs are skipped, so callers may pass a missing URL and the view keeps its
        // current image.
        if (!TextUtils.isEmpty(url))
            Picasso.get().load(url).transform(new RoundedTransformation(10, 0)).centerCrop().fit().into(iv);
    }

    /**
     * Linear, case-insensitive search returning the first match or -1; uploadRequest must already
     * exist, meaning initViews has run.
     */
    public final int findCardIndex(String type) {
        for (int i = 0; i < uploadRequest.getNationalIDCards().size(); i++) {
            if (uploadRequest.getNationalIDCards().get(i).getImageType().equalsIgnoreCase(type)) {
                return i;
            }
        }
        return -1;
    }

    @OnClick(R.id.iv_back_upload_state)
    public void onBackIdClick() {
        logEventWithBody("KYC-VERIFY_VIEW-BACK-PHOTO_CTA-BTN", buildEventBody("back"));

        showImagePreview("back");
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }

    @OnClick(R.id.iv_facial_upload_state)
    public void onFacialClick() {
        logEventWithBody("KYC-VERIFY_VIEW-USER-PHOTO_CTA-BTN", buildEventBody("profile"));

        showImagePreview("profile");
    }

    @OnClick(R.id.iv_front_upload_state)
    public void onFrontIdClick() {
        logEventWithBody("KYC-VERIFY_VIEW-FRONT-PHOTO_CTA-BTN", buildEventBody("front"));

        showImagePreview("front");
    }

    @OnClick(R.id.btnSubmit)
    public void updateServerForUploadedImages() {

        logEventName("KYC-VERIFY_SUBMIT_CTA-BTN");

        NationalIDCard cardToEncrypt = null;

        for (int i = 0; i < uploadRequest.getNationalIDCards().size(); i++) {
            if (uploadRequest.getNationalIDCards().get(i).getImageType().equalsIgnoreCase("front")) {
                cardToEncrypt = uploadRequest.getNationalIDCards().get(i);
                break;
            }
        }

        if (cardToEncrypt != null) {
            if (dataToEncrypt != null) {
                Asymmetric asymmetric;
                try {
                    asymmetric = new Asymmetric();
                } catch (Exception e) {
                    // A missing RSA provider or a malformed key aborts the submit, as below.
                    throw sneakyThrow(e);
                }
                String dataToEncrypt_ = dataToEncrypt;
                Timber.e("Input data=> [redacted]");

                String publicKeyStr = asymmetric.kycPublicKey;
                Timber.e("Public Key=> " + publicKeyStr);

                try {
                    // Get Public Key
                    Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                    // The key string is Base64 text of an X.509 SubjectPublicKeyInfo structure;
                    // with PKCS#1 v1.5 padding the input may be at most the key size in bytes
                    // minus 11, or doFinal throws.
                    byte[] publicBytes = Base64.decode(publicKeyStr.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
                    X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicBytes);
                    KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                    PublicKey pubKey = keyFactory.generatePublic(keySpec);
                    cipher.init(Cipher.ENCRYPT_MODE, pubKey);
                    // Base64.DEFAULT wraps output with line breaks, and those breaks are part of
                    // the stored OCR value.
                    String encryptedString = Base64.encodeToString(
                            cipher.doFinal(dataToEncrypt_.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT
                    );
                    Timber.e("Encrypted Value: " + encryptedString);
                    cardToEncrypt.setOcrIdNumber(encryptedString);

                } catch (Exception e) {
                    throw sneakyThrow(e);
                }
            }

            int index = uploadRequest.getNationalIDCards().indexOf(cardToEncrypt);
            if (index != -1) {
                uploadRequest.getNationalIDCards().set(index, cardToEncrypt);
                Timber.e("ID card added to request");
            }
        }

        progressBar.setVisibility(View.VISIBLE);

        RestClient.getInstance().getApi().updateServerForIdImages(uploadRequest).enqueue(new Callback<BaseArrayResponse>() {
            @Override
            public final void onResponse(@NonNull Call<BaseArrayResponse> call, @NonNull Response<BaseArrayResponse> response) {
                progressBar.setVisibility(View.GONE);
                // The response may arrive after the fragment is detached; requireActivity would
                // then throw, so the result is dropped.
                if (!isAdded()) {
                    return;
                }
                // On success the host activity finishes with RESULT_OK and a RELOAD extra so its
                // caller can refresh; an unsuccessful response only hides the progress bar.
                if (response.isSuccessful()) {
                    logEventName("KYC-UPLOADED");

                    Intent intent = new Intent();
                    intent.putExtra("RELOAD", true);
                    requireActivity().setResult(Activity.RESULT_OK, intent);
                    requireActivity().finish();
                }

            }

            @Override
            public final void onFailure(@NonNull Call<BaseArrayResponse> call, @NonNull Throwable t) {
                progressBar.setVisibility(View.GONE);
                handleError(t);
            }
        });
    }

    @OnClick(R.id.tv_back_upload)
    public void uploadBackFaceOfCard() {
        logEventName("KYC-VERIFY_UPLOAD-BACK-PHOTO_CTA-BTN");

        // Set before the dialog opens because onCameraSelected and onGallerySelected launch the
        // cropper without knowing which side was chosen.
        imageType = "back";

        imageOptionDialog.show(getChildFragmentManager(), "IMAGE_UPLOAD_DIALOG");
    }

    @OnClick(R.id.tv_facial_upload)
    public void uploadProfileForCard() {
        logEventName("KYC-VERIFY_UPLOAD-USER-PHOTO_CTA-BTN");

        imageType = "profile";

        // The profile photo skips the camera/gallery dialog; these static cropper flags are
        // process-wide, so each launch path sets both just before launching.
        CropImage.fromGallery = false;
        CropImage.cropProfile = true;
        launchCropper();
    }

    @OnClick(R.id.tv_front_upload)
    public void uploadFrontFaceOfCard() {
        logEventName("KYC-VERIFY_UPLOAD-FRONT-PHOTO_CTA-BTN");

        imageType = "front";

        imageOptionDialog.show(getChildFragmentManager(), "IMAGE_UPLOAD_DIALOG");
    }

    @Override
    public final void initViews(View rootView) {
        Fresco.initialize(requireContext());

        UploadIDCardFragmentClosure5 termsSpan = new UploadIDCardFragmentClosure5(this);

        UploadIDCardFragmentClosure6 privacySpan = new UploadIDCardFragmentClosure6(this);

        String tcString = getString(R.string.by_continuing_you_accept_our_terms_amp_conditions_and_privacy_policy);
        SpannableString ss = new SpannableString(tcString);
        // The string resource must contain the literal "T&C" and "Privacy Policy"; otherwise
        // indexOf returns -1 and setSpan rejects the negative range.
        int termsStart = tcString.indexOf("T&C");
        int termsEnd = termsStart + "T&C".length();
        int privacyStart = tcString.indexOf("Privacy Policy");
        int privacyEnd = privacyStart + "Privacy Policy".length();
        ss.setSpan(termsSpan, termsStart, termsEnd, 0);
        ss.setSpan(privacySpan, privacyStart, privacyEnd, 0);

        // Covers the whole text, from 0 to its length, while the colour and bold spans cover only
        // the two link ranges.
        BackgroundColorSpan span = new BackgroundColorSpan(ContextCompat.getColor(requireContext(), R.color.white));
        ss.setSpan(span, 0, ss.length(), 0);

        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.c_app_blue)), termsStart, termsEnd, 0);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.c_app_blue)), privacyStart, privacyEnd, 0);

        ss.setSpan(new StyleSpan(Typeface.BOLD), termsStart, termsEnd, 0);
        ss.setSpan(new StyleSpan(Typeface.BOLD), privacyStart, privacyEnd, 0);

        tv_I_understand.setText(ss);
        // Without a link movement method, taps on clickable spans in a TextView are not
        // dispatched.
        tv_I_understand.setMovementMethod(LinkMovementMethod.getInstance());


        // Any cards recorded before the view was rebuilt are discarded here.
        uploadRequest = new UploadIDImageRequest();
        uploadRequest.setNationalIDCards(new ArrayList<>());

        imageOptionDialog = new ImageUploadOptionDialog();
        imageOptionDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
        // Routes the dialog's camera and gallery choices back to onCameraSelected and
        // onGallerySelected.
        imageOptionDialog.listener = this;

        if (getArguments() != null && getArguments().containsKey("nat_card_id")) {
            natCardId = getArguments().getInt("nat_card_id");
        }

        if (getArguments() != null && getArguments().containsKey("card_name")) {
            cardName = getArguments().getString("card_name");
            tv_title.setText(cardName);
        }

        if (getArguments() != null && getArguments().containsKey("nic_properties")) {
            // Each side's layout is shown only when its flag equals 1; without this argument, all
            // three layouts keep their layout-file visibility.
            nicProperties = (NicProperties) getArguments().getSerializable("nic_properties");

            if (nicProperties.getFront() == 1) {
                id_front_layout.setVisibility(View.VISIBLE);
            } else {
                id_front_layout.setVisibility(View.GONE);
            }

            if (nicProperties.getBack() == 1) {
                id_back_layout.setVisibility(View.VISIBLE);
            } else {
                id_back_layout.setVisibility(View.GONE);
            }

            if (nicProperties.getProfile() == 1) {
                id_facial_layout.setVisibility(View.VISIBLE);
            } else {
                id_facial_layout.setVisibility(View.GONE);
            }
        }

        showProgress(false);

        FetchIdCardStatusRequest fetchRequest = new FetchIdCardStatusRequest();
        fetchRequest.setNat_card_id(natCardId);

        // The status response is handled asynchronously by the closure, after initViews has
        // already returned.
        RestClient.getInstance().getApi().getIdCardStatus(fetchRequest).enqueue(new UploadIDCardFragmentClosure(this));
    }

    /**
     * Maps getCardStatus to the views. 3 shows a red "failed" badge and keeps the upload control
     * visible for a retry. 1 shows a yellow "pending" badge and hides the control. Any other value
     * shows a green "success" badge and hides the control. The card's image is loaded in every
     * case.
     */
    public final void updateCardStatusViews(NationalIDCard card, AppCompatTextView tvUpload, AppCompatTextView tvStatus, AppCompatImageView ivIdProfile,
                                       String url) {
        int status = getCardStatus(card);

        if (status == 3) {
            tvUpload.setVisibility(View.VISIBLE);
            tvStatus.setText(getString(R.string.failed));
            tvStatus.setBackgroundTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.appRedColor)));
            tvStatus.setVisibility(View.VISIBLE);
        } else if (status == 1) {
            tvUpload.setVisibility(View.GONE);
            tvStatus.setText(getString(R.string.pending));
            tvStatus.setBackgroundTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.appLightYellowColor)));
            tvStatus.setVisibility(View.VISIBLE);
        } else {
            tvUpload.setVisibility(View.GONE);
            tvStatus.setText(getString(R.string.success));
            tvStatus.setBackgroundTintList(ColorStateList.valueOf(getContext().getResources().getColor(R.color.appLightGreenColor)));
            tvStatus.setVisibility(View.VISIBLE);
        }

        loadImage(ivIdProfile, url);
    }

    // 1 = pending, 3 = failed, anything else is shown as success
    private static int getCardStatus(NationalIDCard card) {
        // Examples: manual 1 with individual 0 gives 1 (pending), and manual 1 with individual 2
        // gives -1 (shown as success). Manual 3 with individual 0 gives 3 (failed), and manual 3
        // with individual 1 gives 2.
        int status;
        if (card.getManualVerificationStatus() == 1) {
            if (card.getIndividualStatus() == 0) {
                status = 1;
            } else if (card.getIndividualStatus() != 1) {
                status = -1;
            } else {
                status = 2;
            }
        } else if (card.getManualVerificationStatus() == 3 && card.getIndividualStatus() == 0) {
            status = 3;
        } else {
            status = 2;
        }
        return status;
    }

    /**
     * The dialog instance is created once and reused. When the server returned any URL, only
     * server URLs are consulted. For example, a server front URL with no back URL means previewing
     * "back" finds null and shows nothing, even if a local back image exists. No URL means no
     * dialog.
     */
    public final void showImagePreview(String type) {
        Bundle args = new Bundle();

        if (imageShowDialog == null) {
            imageShowDialog = new ImageShowDailog();
        }

        imageShowDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);

        String imgUrl = null;

        if (kycUrlResponse != null && (kycUrlResponse.getBack() != null || kycUrlResponse.getFront() != null || kycUrlResponse.getProfile() != null)) {
            if (type.equalsIgnoreCase("front")) {
                imgUrl = kycUrlResponse.getFront();
            } else if (type.equalsIgnoreCase("back")) {
                imgUrl = kycUrlResponse.getBack();
            } else {
                imgUrl = kycUrlResponse.getProfile();
            }
        } else {
            if (localImageUris != null && localImageUris.size() > 0 && localImageUris.get(type) != null) {
                imgUrl = localImageUris.get(type).toString();
            }
        }

        if (imgUrl != null) {
            args.putString("id_url", imgUrl);
            imageShowDialog.setArguments(args);
            imageShowDialog.show(getChildFragmentManager(), imageShowDialog.getClass().getName());
        }

    }


    @Override
    public final void onCameraSelected() {
        CropImage.fromGallery = false;
        CropImage.cropProfile = false;

        launchCropper();
    }

    @Override
    public final void onGallerySelected() {
        CropImage.fromGallery = true;
        CropImage.cropProfile = false;

        launchCropper();
    }

    /**
     * Sets guidelines on and a rectangular crop shape; the result returns through cropLauncher,
     * where imageType still identifies the side.
     */
    public final void launchCropper() {
        CropImage.ActivityBuilder builder = new CropImage.ActivityBuilder();
        CropImageOptions cropOptions = builder.options;
        cropOptions.guidelines = CropImageView.Guidelines.ON;
        cropOptions.cropShape = CropImageView.CropShape.RECTANGLE;
        cropLauncher.launch(builder.getIntent(requireContext()), null);
    }

    /**
     * Runs BackgroundTask on the computation scheduler and delivers its result on the main thread
     * to UploadIdCardCallbacks. Errors are only logged. The subscription is tracked in disposables
     * so it is cancelled when the view is destroyed.
     */
    public final void runTextRecognition(byte[] imageBytes) {

        Callable callable = new BackgroundTask(0, this, imageBytes);

        Single singleObserve = Single.fromCallable(callable)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());

        disposables.add(
                singleObserve.subscribe(new UploadIdCardCallbacks(this), error -> Timber.e((Throwable) error))
        );
    }

    /**
     * For the front side, text recognition starts before and independently of the upload, even
     * when offline. The object name follows the pattern type-natCardId-kyc-millis.png, so card
     * 12's front becomes "front-12-kyc-<millis>.png". It replaces every "*" in the upload URL
     * template, and the body is always labelled image/png. A null imageType or
     * kycUploadUrlResponse ends in the caught NullPointerException, so nothing is uploaded.
     */
    public final void uploadImageToS3(byte[] imageBytes) {
        try {

            if (imageType.equalsIgnoreCase("front")) {
                runTextRecognition(imageBytes);
            }

            if (Util.isNetworkAvailable(getContext())) {
                showProgress(false);

                RequestBody filePart = RequestBody.create(imageBytes, MediaType.parse("image/png"));
                String objectUrl = "";
                String imageName = "";
                if (imageType.equalsIgnoreCase("front")) {
                    objectUrl = kycUploadUrlResponse.getUrl();
                    imageName = "front-" + natCardId + "-kyc-" + System.currentTimeMillis() + ".png";
                    objectUrl = objectUrl.replace("*", imageName);
                } else if (imageType.equalsIgnoreCase("back")) {
                    objectUrl = kycUploadUrlResponse.getUrl();
                    imageName = "back-" + natCardId + "-kyc-" + System.currentTimeMillis() + ".png";
                    objectUrl = objectUrl.replace("*", imageName);
                } else {
                    objectUrl = kycUploadUrlResponse.getUrl();
                    imageName = "profile-" + natCardId + "-kyc-" + System.currentTimeMillis() + ".png";
                    objectUrl = objectUrl.replace("*", imageName);
                }

                // The closure receives imageName so the stored object file name matches the
                // uploaded one.
                RestClient.getInstance().getApi().uploadFileToAwsS3(objectUrl, filePart)
                        .enqueue(new UploadIDCardFragmentClosure3(this, imageName));
            } else {
                showNoInternet();
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
