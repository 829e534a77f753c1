/*
 * Turns each value pushed to one of the OTP verification screen's LiveData streams into UI changes
 * on an OtpVerifyFragmentV2, with the integer mode picking which kind of value this instance
 * handles. The value is cast to the type its mode expects: an OtpTriggeredResponse, an error
 * String, a Boolean, a User, a Gson JsonObject or a Throwable. An instance must therefore only
 * observe a stream of that type. All state it touches lives on the fragment: the view binding, the
 * resend countdown timer, the entered OTP, the isFirstOtpPending flag and the callback. Success
 * paths reach the host through that callback, which is cast to OnBoardingFragment.
 */
package app.talvelor.bike.ui.onboarding;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.talvelor.bike.R;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.models.ErrorModel;
import app.talvelor.bike.models.User;
import app.talvelor.bike.ui.onboarding.callback.BottomSheetDialogFragmentCallback;
import app.talvelor.bike.ui.onboarding.models.OtpTriggeredResponse;
import app.talvelor.bike.util.LocalStorage;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.moengage.core.analytics.MoEAnalyticsHelper;

import java.io.IOException;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Holds no state of its own beyond mode and fragment, so several instances on one fragment all
 * read and write the same fragment fields.
 */
public final class OtpVerifyObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0, 2 and 4 forward an OTP response, 3 also shows the masked
     * e-mail, and 1 and any unlisted value show an error string. 5 toggles Continue, 6 completes
     * login, 7 handles a password-reset token, 8 drives the loader and 9 handles a request
     * failure.
     */
    public final int mode;
    public final OtpVerifyFragmentV2 fragment;

    public OtpVerifyObserver(OtpVerifyFragmentV2 fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                fragment.handleOtpTriggered((OtpTriggeredResponse) obj);
                break;
            case 1:
                String errorMessage = (String) obj;
                // This branch and the default one both clear isFirstOtpPending and put the OTP
                // input into its error state before showing the message.
                fragment.isFirstOtpPending = false;
                fragment.binding.otpView.showError();
                fragment.binding.tvErrorMessage.setVisibility(View.VISIBLE);
                fragment.binding.tvErrorMessage.setText(errorMessage);
                // The timer is cancelled and then finished by hand because cancel alone does not
                // run onFinish. Calling it here runs the end-of-countdown handling at once, before
                // the resend text is reset below.
                OtpVerifyFragmentV2StartResendOtpCountDownClosure3 resendCountDown = fragment.countDownTimer;
                if (resendCountDown != null) {
                    resendCountDown.cancel();
                    resendCountDown.onFinish();
                }
                // INVISIBLE rather than GONE keeps the timer's space in the layout so the
                // resend text does not shift.
                fragment.binding.tvOtpTime.setVisibility(View.INVISIBLE);
                // The context is null while the fragment is detached. In that case only the colour
                // change is skipped, and the text and visibility below are still set.
                Context context = fragment.attachedContext;
                if (context != null) {
                    int color = ContextCompat.getColor(context, R.color.c_app_blue);
                    fragment.binding.tvResendOtp.setTextColor(color);
                }
                fragment.binding.tvResendOtp.setText(fragment.getString(R.string.get_new_otp));
                fragment.binding.tvResendOtp.setVisibility(View.VISIBLE);
                break;
            case 2:
                fragment.handleOtpTriggered((OtpTriggeredResponse) obj);
                break;
            case 3:
                OtpTriggeredResponse otpTriggeredResponse = (OtpTriggeredResponse) obj;
                String email = otpTriggeredResponse.getEmail();
                if (email != null) {
                    fragment.binding.tvOtpDescription.setVisibility(View.VISIBLE);
                    String otpSentText = fragment.getString(R.string.please_enter_otp_sent);
                    // Mask all but the first and last two characters of the e-mail
                    String substring = email.substring(2, email.length() - 2);
                    // substring needs at least four characters. For example ab1234cd gives the
                    // middle part 1234, and replacing it yields ab********cd. The mask is always
                    // eight asterisks whatever the hidden length, and every occurrence of the
                    // middle part is replaced.
                    String maskedEmail = StringsKt.replace(email, substring, "********", false);
                    String message = otpSentText + " <b>" + maskedEmail + "</b>";
                    // The flag-taking Html.fromHtml exists only from API 24 (N), so older devices
                    // use the single-argument form. Both render the b tags as bold.
                    Spanned fromHtml = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(message);
                    fragment.binding.tvOtpDescription.setText(fromHtml);
                }
                // The response is passed on whether or not an e-mail was present; a missing e-mail
                // only leaves the description unchanged.
                fragment.handleOtpTriggered(otpTriggeredResponse);
                break;
            case 4:
                fragment.handleOtpTriggered((OtpTriggeredResponse) obj);
                break;
            case 5:
                Boolean enabled = (Boolean) obj;
                fragment.binding.btnContinue.setEnabled(enabled.booleanValue());
                break;
            case 6:
                User user = (User) obj;
                // On login success the resend countdown is only cancelled, so unlike the error
                // branch its finish handling does not run.
                CountDownTimer countDownTimer = fragment.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                BottomSheetDialogFragmentCallback bottomSheetDialogFragmentCallback = fragment.callback;
                if (bottomSheetDialogFragmentCallback != null) {
                    // This branch requires the callback to be an OnBoardingFragment, because the
                    // cast is unconditional.
                    OnBoardingFragment onBoardingFragment = (OnBoardingFragment) bottomSheetDialogFragmentCallback;
                    LocalStorage.getInstance(onBoardingFragment.getContext()).saveUser(user);
                    // The user is stored and flagged as registered before analytics or
                    // onLoginSuccess run, so anything reading LocalStorage afterwards sees the new
                    // user.
                    CommonUtils.putBooleanPref(LocalStorage.getInstance(onBoardingFragment.getContext()).regPrefs, "user_register", true);
                    // Analytics are sent only when the host's gson field is set. The storage above
                    // and the login callback below happen either way.
                    if (onBoardingFragment.gson != null) {
                        JsonObjectBuilder jsonObjectBuilder = new JsonObjectBuilder();
                        JsonElementBuildersKt.put(jsonObjectBuilder, "name", user.getName());
                        // Country code and number are joined with no separator; for example +1 and
                        // 5550100 give +15550100.
                        JsonElementBuildersKt.put(jsonObjectBuilder, "phone", user.getPhoneCountryCode() + user.getPhone());
                        // campaign_param is null when CAMPAIGN_PARAMETERS was never stored in
                        // devicePrefs.
                        JsonElementBuildersKt.put(jsonObjectBuilder, "campaign_param", LocalStorage.getInstance(onBoardingFragment.requireContext()).devicePrefs.getString("CAMPAIGN_PARAMETERS", null));
                        JsonObject eventProperties = jsonObjectBuilder.build();
                        Context requireContext = onBoardingFragment.requireContext();
                        String id = user.getId();
                        // Register the user id as the unique id with the default analytics instance
                        MoEAnalyticsHelper.setUniqueId(requireContext, id);
                        LocalStorage storage = LocalStorage.getInstance(onBoardingFragment.requireContext());
                        // Each UTM value missing from regPrefs is sent as an empty string rather
                        // than null, so all four attributes are set every time.
                        Pair[] pairs = new Pair[4];
                        String utmSource = storage.regPrefs.getString("UTM_SOURCE", null);
                        pairs[0] = new Pair<>("utm_source", utmSource == null ? "" : utmSource);
                        SharedPreferences prefs = storage.regPrefs;
                        String utmMedium = prefs.getString("UTM_MEDIUM", null);
                        pairs[1] = new Pair<>("utm_medium", utmMedium == null ? "" : utmMedium);
                        String utmCampaign = prefs.getString("UTM_CAMPAIGN", null);
                        pairs[2] = new Pair<>("utm_campaign", utmCampaign == null ? "" : utmCampaign);
                        String utmContent = prefs.getString("UTM_CONTENT", null);
                        pairs[3] = new Pair<>("utm_content", utmContent != null ? utmContent : "");
                        Map utmAttributes = MapsKt.mapOf(pairs);
                        MoEAnalyticsHelper.setUserAttribute(onBoardingFragment.requireContext(), utmAttributes);
                        // New users log the sign-up event and returning users the login event,
                        // both carrying the same name, phone and campaign properties.
                        if (user.getIs_new_user()) {
                            onBoardingFragment.logEventWithJson("ONBD-OTP_SIGN-UP-SUCCESS", eventProperties);
                        } else {
                            onBoardingFragment.logEventWithJson("ONBD-OTP_LOGIN-SUCCESS", eventProperties);
                        }
                    }
                }
                // WELCOME_MESSAGE is cleared for every OTP login, even with no callback attached.
                // It uses the fragment's own attachedContext rather than the host's context.
                CommonUtils.putBooleanPref(LocalStorage.getInstance(fragment.attachedContext).devicePrefs, "WELCOME_MESSAGE", false);
                BottomSheetDialogFragmentCallback bottomSheetDialogFragmentCallback2 = fragment.callback;
                // onLoginSuccess is called last, after storage and analytics, with otp as the
                // login method label.
                if (bottomSheetDialogFragmentCallback2 != null) {
                    ((OnBoardingFragment) bottomSheetDialogFragmentCallback2).onLoginSuccess(user, "otp");
                }
                break;
            case 7:
                com.google.gson.JsonObject it = (com.google.gson.JsonObject) obj;
                // Without a jwtToken key nothing happens. Both paths return, which leaves the
                // switch just as break would.
                if (it.has("jwtToken")) {
                    String jwtToken = it.get("jwtToken").getAsString();
                    if (jwtToken != null) {
                        BottomSheetDialogFragmentCallback bottomSheetDialogFragmentCallback3 = fragment.callback;
                        if (bottomSheetDialogFragmentCallback3 != null) {
                            String otp = fragment.otp;
                            OnBoardingFragment onBoardingFragment2 = (OnBoardingFragment) bottomSheetDialogFragmentCallback3;
                            // The host call is posted to the main looper, so it runs after this
                            // observer returns. otp and jwtToken are captured now, so later
                            // changes to fragment.otp do not reach it.
                            new Handler(Looper.getMainLooper()).post(() -> onBoardingFragment2.onForgotPasswordOtpVerified(otp, jwtToken));
                        }
                    }
                    return;
                }
                return;
            case 8:
                Boolean loading = (Boolean) obj;
                // true shows and false hides the host loader; with no callback attached neither
                // happens.
                if (loading.booleanValue()) {
                    BottomSheetDialogFragmentCallback bottomSheetDialogFragmentCallback4 = fragment.callback;
                    if (bottomSheetDialogFragmentCallback4 != null) {
                        ((OnBoardingFragment) bottomSheetDialogFragmentCallback4).showLoader();
                    }
                } else {
                    BottomSheetDialogFragmentCallback bottomSheetDialogFragmentCallback5 = fragment.callback;
                    if (bottomSheetDialogFragmentCallback5 != null) {
                        ((OnBoardingFragment) bottomSheetDialogFragmentCallback5).hideLoader();
                    }
                }
                break;
            case 9:
                Throwable error = (Throwable) obj;
                try {
                    // Only Retrofit HTTP errors are handled; any other Throwable leaves the screen
                    // unchanged.
                    if (error instanceof HttpException) {
                        HttpException httpException = (HttpException) error;
                        // For 400, 401 and 422 the error body is parsed for a message. Every other
                        // status, for example 500, goes to handleServerError and skips the
                        // parsing.
                        if (httpException.code() != 401 && httpException.code() != 400 && httpException.code() != 422) {
                            fragment.handleServerError(httpException.code());
                            break;
                        }
                        Gson gson = new Gson();
                        Response response = httpException.response();
                        ResponseBody errorBody;
                        String errorJson;
                        // With no response or no error body the JSON stays null. string() reads
                        // the body and may throw IOException, which is caught below.
                        if (response != null && (errorBody = response.errorBody()) != null) {
                            errorJson = errorBody.string();
                        } else {
                            errorJson = null;
                        }
                        // Gson returns null for null input, so a missing body shows no message.
                        // Malformed JSON throws JsonSyntaxException, which is caught below.
                        ErrorModel errorModel = (ErrorModel) gson.fromJson(errorJson, ErrorModel.class);
                        if (errorModel != null) {
                            String message = errorModel.getMessage();
                            if (message != null) {
                                // Only the text is set here. tvErrorMessage's visibility is left
                                // as it was, so the message appears only if an earlier branch made
                                // the view visible.
                                fragment.binding.tvErrorMessage.setText(message);
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    break;
                } catch (IOException e) {
                    e.printStackTrace();
                    break;
                }
                break;
            default:
                // Any mode not matched above lands here with a wrong-OTP message. Unlike mode 1,
                // it also logs the incorrect-OTP event and leaves the resend timer and resend text
                // untouched.
                String incorrectOtpMessage = (String) obj;
                fragment.isFirstOtpPending = false;
                fragment.binding.otpView.showError();
                fragment.binding.tvErrorMessage.setVisibility(View.VISIBLE);
                fragment.binding.tvErrorMessage.setText(incorrectOtpMessage);
                fragment.logEventName("ONBD-OTP_INCORRECT-OTP_API");
                break;
        }
    }
}
