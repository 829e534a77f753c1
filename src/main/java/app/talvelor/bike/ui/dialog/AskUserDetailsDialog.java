/*
 * Asks the user for whichever of first name, last name and email are empty in the locally stored
 * user, then sends the completed details to the server. onCreateView copies the stored values into
 * userFirstName, userLastName and userEmail and reveals only the input layouts whose value is
 * empty. onSubmitClick reads back just the visible inputs, so values that were already stored pass
 * through unchanged. All three values are serialized to JSON, encrypted and posted. On a
 * successful response with a body, the returned user replaces the stored one, the completion
 * listener runs and the dialog closes.
 */
package app.talvelor.bike.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.talvelor.bike.R;
import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.base.BaseDialog;
import app.talvelor.bike.interfaces.Listener;
import app.talvelor.bike.models.UpdateUserDetails;
import app.talvelor.bike.models.User;
import app.talvelor.bike.models.UserResponse;
import app.talvelor.bike.retrofit.Api;
import app.talvelor.bike.retrofit.ApiEndpoints;
import app.talvelor.bike.retrofit.RestClient;
import app.talvelor.bike.util.LocalStorage;
import app.talvelor.bike.util.Util;
import app.talvelor.bike.util.Validator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.common.util.Hex;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AskUserDetailsDialog extends BaseDialog {

    /**
     * Optional callback, run only after a successful response with a non-null body; if it is null,
     * a successful update still saves and dismisses.
     */
    public Listener completionListener;

    @BindView(R.id.emailEditText)
    protected TextInputEditText emailEditText;
    @BindView(R.id.firstNameEditText)
    protected TextInputEditText firstNameEditText;
    @BindView(R.id.lastNameEditText)
    protected TextInputEditText lastNameEditText;
    @BindView(R.id.firstNameLayout)
    protected View firstNameLayout;
    @BindView(R.id.lastNameLayout)
    protected View lastNameLayout;
    @BindView(R.id.emailLayout)
    protected View emailLayout;
    public static final int DEFAULT_INT = 0x00;
    /**
     * Seeded from the stored user in onCreateView; onSubmitClick overwrites only the ones whose
     * input was shown, and all three always go into the request.
     */
    public String userFirstName, userLastName, userEmail;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_ask_user_details, container, false);
        ButterKnife.bind(this, view);
        trackCompleteProfileDialog("COMPLETE-PROFILE-DIALOG");

        // The stored user must be non-null here, because its getters are called directly; its
        // three values decide which inputs appear.
        User user = LocalStorage.getInstance(getContext()).getUser();
        userFirstName = user.getName();
        userLastName = user.getSurname();
        userEmail = user.getEmail();

        // TextUtils.isEmpty treats null and "" alike. For example, a user with a name but an empty
        // surname and email sees two inputs. Layouts are only ever made visible here, never
        // hidden.
        if (TextUtils.isEmpty(userFirstName)) {
            firstNameLayout.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(userLastName)) {
            lastNameLayout.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(userEmail)) {
            emailLayout.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @OnClick(R.id.btnSubmit)
    public void onSubmitClick() {

        // With no network the click does nothing at all: no toast, no tracking and no request.
        if (Util.isNetworkAvailable(getContext())) {
            boolean isValid = true;

            trackEvent("CMPLT-PRF_SUBMIT_CTA-BTN");

            // Visibility doubles as the record of which values were missing, so hidden fields are
            // neither validated nor read and keep their stored value.
            if (firstNameLayout.getVisibility() == View.VISIBLE) {
                // An empty first name stops submission at once with a toast, before the last name
                // or the email is checked.
                if (TextUtils.isEmpty(firstNameEditText.getText().toString())) {
                    showToast(getString(R.string.txt_hint_first_name));
                    return;
                } else {
                    userFirstName = firstNameEditText.getText().toString();
                }
            }

            if (lastNameLayout.getVisibility() == View.VISIBLE) {

                if (TextUtils.isEmpty(lastNameEditText.getText().toString())) {
                    showToast(getString(R.string.txt_hint_last_name));
                    return;
                } else {
                    userLastName = lastNameEditText.getText().toString();
                }
            }

            // Unlike the name checks, a bad email does not return but clears isValid, which skips
            // the request after the toast. The email must be non-empty and pass
            // Validator.isValidEmail.
            if (emailLayout.getVisibility() == View.VISIBLE)
                if (TextUtils.isEmpty(emailEditText.getText().toString()) || !Validator.isValidEmail(emailEditText.getText().toString())) {
                    isValid = false;
                    showToast(getString(R.string.txt_enter_valid_email));
                } else {
                    userEmail = emailEditText.getText().toString();
                }

            if (isValid) {
                showProgress();
                // getInstance is called first and its result is dropped; the request then goes
                // through the static RestClient.api field.
                RestClient.getInstance();
                Api api = RestClient.api;
                UpdateUserDetails details = new UpdateUserDetails();
                details.setName(userFirstName);
                details.setSurname(userLastName);
                details.setEmail(userEmail);

                // The details are sent as AES-encrypted JSON, hex-encoded in a plain text body.
                Cipher cipher = null;
                KeyGenerator keyGenerator;
                try {
                    keyGenerator = KeyGenerator.getInstance("AES");
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                    keyGenerator = null;
                }
                keyGenerator.init(128);
                String baseUrl = ApiEndpoints.baseUrl;
                // The bytes of the application's server key string become the AES key; AES keys
                // must be 16, 24 or 32 bytes long, so the string's byte length must be one of
                // these.
                String serverEncryptionKey = YuluConsumerApplication.getInstance().getServerEncryptionKey();
                SecretKeySpec keySpec = new SecretKeySpec(serverEncryptionKey.getBytes(), "AES");
                byte[] iv = new byte[16];
                // Gson turns the three UpdateUserDetails values into JSON, which getBytes encodes
                // with the platform default charset.
                byte[] plainBytes = new Gson().toJson(details).getBytes();
                try {
                    // PKCS5 padding in CBC mode rounds the plaintext up to the next 16-byte block:
                    // 40 bytes of JSON encrypt to 48, and 48 bytes encrypt to 64.
                    cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (NoSuchPaddingException e) {
                    e.printStackTrace();
                }
                SecretKeySpec secretKey = new SecretKeySpec(keySpec.getEncoded(), "AES");
                IvParameterSpec ivSpec = new IvParameterSpec(iv);
                try {
                    cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                byte[] encrypted = new byte[16];
                try {
                    encrypted = cipher.doFinal(plainBytes);
                } catch (BadPaddingException e) {
                    e.printStackTrace();
                } catch (IllegalBlockSizeException e) {
                    e.printStackTrace();
                }

                // The ciphertext is sent as hex text, two characters per byte, so 48 encrypted
                // bytes become a 96-character body. text/plain is passed both as the first
                // argument and as the RequestBody media type.
                api.updateUserDetails("text/plain", RequestBody.create(MediaType.parse("text/plain"), Hex.encodeHex(encrypted.clone(), false))).enqueue(new Callback<UserResponse>() {
                    @Override
                    public void onResponse(Call<UserResponse> call, Response<UserResponse> response) {
                        // Progress is hidden first, whatever the response turns out to be.
                        hideProgress();
                        try {
                            // The response can arrive after the dialog is dismissed or detached.
                            // isAdded keeps getContext, saveUser and dismiss from running on a
                            // detached fragment.
                            if (isAdded()) {
                                if (response.isSuccessful()) {
                                    if (response.body() != null) {
                                        // The server's returned user replaces the stored one, so a
                                        // later onCreateView sees the new values and shows fewer
                                        // inputs.
                                        LocalStorage.getInstance(getContext()).saveUser(response.body().getUser());
                                        trackEvent("CMPLT-PRF_PROFIL-UPDATE_SUCCESS");
                                        if (completionListener != null) {
                                            completionListener.onComplete();
                                        }
                                    }
                                    // Any successful status dismisses the dialog, even with an
                                    // empty body, but only a non-null body triggers the save, the
                                    // tracking and the listener.
                                    dismiss();
                                } else {

                                    int code = response.code();
                                    String strErrorMessage = AskUserDetailsDialog.this.getString(R.string.server_error);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception thrown while handling the response is printed and
                            // swallowed, and the dialog stays open.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<UserResponse> call, Throwable t) {
                        // On a network failure the progress is only hidden; the dialog stays open
                        // so the user can submit again.
                        hideProgress();
                    }
                });

            }
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A transparent background and a match-parent layout let the inflated layout draw its own
        // card over the whole screen. requestFeature must run before content is added to the
        // window, and DialogFragment adds the content after onCreateDialog returns.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        dialog.getWindow().setWindowAnimations(R.style.UserGuideDialogFragmentAnimation);
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the inputs and buttons stay
        // reachable.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }

    @OnClick(R.id.btnCancel)
    public void onCancelClick() {
        // Cancel only dismisses and tracks the event; nothing is saved and completionListener is
        // not called.
        dismiss();

        trackEvent("CMPLT-PRF_CANCEL_CTA-BTN");
    }
}
