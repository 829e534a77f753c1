/*
 * Runnable that runs one of three steps on a UserExistsFragmentV2 and its view binding, chosen by
 * an int code. Code 0 prepares the screen: it caches the input method manager, styles the country
 * code dialog, builds the clickable terms text and asks the Google Identity sign-in client for a
 * phone number hint, whose result goes back to the fragment through a callback. Code 1 refreshes
 * the mobile number field and puts the cursor at its end. Any other code shows the invalid mobile
 * number error. Each step reads the fragment's binding, so it must run after that binding is set.
 */
package app.talvelor.bike.ui.onboarding;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import app.talvelor.bike.R;
import app.talvelor.bike.databinding.FragmentUserExistsBottomSheetBinding;
import app.talvelor.bike.ui.cameraX.FirebaseCallbackListener;

import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.text.StringsKt;

public final class UserExistsAction implements Runnable {
    public final int action;
    public final UserExistsFragmentV2 fragment;

    public UserExistsAction(UserExistsFragmentV2 userExistsFragmentV2, int action) {
        this.action = action;
        this.fragment = userExistsFragmentV2;
    }

    @Override
    public final void run() {
        FragmentUserExistsBottomSheetBinding missingBinding = null;

        switch (this.action) {
            case 0:
                Context activity = fragment.getActivity();
                // The manager stays null when the fragment has no activity, so later code that
                // uses it must allow for null.
                fragment.inputMethodManager = (InputMethodManager) (activity != null ? activity.getSystemService(Context.INPUT_METHOD_SERVICE) : null);
                // The style is set here, before the dialog is first shown, because a
                // DialogFragment's style only takes effect when its dialog is created.
                fragment.getCountryCodeDialog().setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
                UserExistsFragmentV2$setTermAndConditions$termsOfUse$1 termsOfUse = new UserExistsFragmentV2$setTermAndConditions$termsOfUse$1(fragment);
                UserExistsFragmentV2$setTermAndConditions$privacyPolicy$1 privacyPolicy = new UserExistsFragmentV2$setTermAndConditions$privacyPolicy$1(fragment);
                String termsText = fragment.getString(R.string.by_continuing_you_accept_our_terms_amp_conditions_and_privacy_policy);
                SpannableString spannableString = new SpannableString(termsText);
                Context context = fragment.attachedContext;
                // Without an attached context no spans are added, and the plain sentence is still
                // set below.
                if (context != null) {
                    // Both searches are case sensitive and start at index 0, so each span covers
                    // the first exact match. The lengths 3 and 14 used below are the lengths of
                    // "T&C" and "Privacy Policy".
                    int termsStart = StringsKt.indexOf(termsText, "T&C", 0, false);
                    int privacyStart = StringsKt.indexOf(termsText, "Privacy Policy", 0, false);
                    // For example, if "T&C" starts at index 30, its click, color and bold spans
                    // cover indexes 30 to 33, with the end excluded.
                    int termsEnd = termsStart + 3;
                    spannableString.setSpan(termsOfUse, termsStart, termsEnd, 0);
                    int privacyEnd = privacyStart + 14;
                    spannableString.setSpan(privacyPolicy, privacyStart, privacyEnd, 0);
                    // The white background covers the whole string, from 0 to its length.
                    spannableString.setSpan(new BackgroundColorSpan(ContextCompat.getColor(context, R.color.white)), 0, spannableString.length(), 0);
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.c_app_blue)), termsStart, termsEnd, 0);
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.c_app_blue)), privacyStart, privacyEnd, 0);
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), termsStart, termsEnd, 0);
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), privacyStart, privacyEnd, 0);
                }
                fragment.binding.tvTermsConditions.setText(spannableString);
                // LinkMovementMethod routes taps on the TextView to any ClickableSpan in its text;
                // without it the styled words show but taps on them do nothing.
                fragment.binding.tvTermsConditions.setMovementMethod(LinkMovementMethod.getInstance());
                GetPhoneNumberHintIntentRequest request = GetPhoneNumberHintIntentRequest.builder().build();
                Task<PendingIntent> phoneNumberHintIntent = Identity.getSignInClient(fragment.requireContext()).getPhoneNumberHintIntent(request);
                UserExistsFragmentV2$obtainUsersPhoneNumber$1 callback = new UserExistsFragmentV2$obtainUsersPhoneNumber$1(fragment);
                // On success the PendingIntent is handed to the fragment's callback through
                // FirebaseCallbackListener with code 5. A failure is only printed.
                phoneNumberHintIntent.addOnSuccessListener(new FirebaseCallbackListener(callback, 5)).addOnFailureListener(Throwable::printStackTrace);
                return;
            case 1:
                FragmentUserExistsBottomSheetBinding phoneBinding = fragment.binding;
                if (phoneBinding != null) {
                    missingBinding = phoneBinding;
                }
                TextInputEditText textInputEditText = missingBinding.tieMobileNumber;
                if (textInputEditText != null) {
                    // Sets the field's current text on it again. The cursor is then placed after
                    // the last character, for example at index 10 for a ten-digit number.
                    textInputEditText.setText(textInputEditText.getText());
                    Editable text = textInputEditText.getText();
                    // getText can return null, and in that case the cursor is left where it is.
                    if (text != null) {
                        textInputEditText.setSelection(text.length());
                        return;
                    }
                    return;
                }
                return;
            default:
                fragment.binding.tvErrorMessage.setText(fragment.getString(R.string.make_sure_your_mobile_number_correct));
                fragment.binding.tvErrorMessage.setVisibility(View.VISIBLE);
                // The message itself is shown in tvErrorMessage, so the input layout gets a single
                // space. TextInputLayout treats an empty error as clearing it, while a blank one
                // keeps the error styling with no visible text.
                fragment.binding.txtInpLayout.setErrorEnabled(true);
                fragment.binding.txtInpLayout.setError(" ");
                return;
        }
    }
}
