/*
 * Runs deferred actions on the onboarding bottom sheet, with caseId choosing the action. Case 0
 * opens OTP verification for login and case 3 does so for forgot password. Both reuse an existing
 * OTP screen, found by its class-name tag, instead of adding a second one. Case 1 opens password
 * login, case 2 expands the sheet and raises the keyboard, case 4 hides the overlay, case 5 starts
 * the activity's auth check and hides the sheet, and any other id dismisses the fragment.
 */
package app.talvelor.bike.ui.onboarding;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import app.talvelor.bike.databinding.FragmentOnboardingBottomSheetBinding;
import app.talvelor.bike.ui.onboarding.callback.OnBoardingCallback;
import app.talvelor.bike.ui.onboarding.models.UserStatusModel;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.Unit;

import timber.log.Timber;

public final class OnBoardingSheetRunnable implements Runnable {
    // Selects which action this instance runs
    public final int caseId;
    public final OnBoardingFragment fragment;

    public OnBoardingSheetRunnable(OnBoardingFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Unit serves only as a found-marker: it stays null when no OTP fragment exists, which is
        // what triggers creating a new one.
        Unit unit = null;
        switch (this.caseId) {
            case 0:
                UserStatusModel userStatusModel = fragment.userStatusModel;
                if (userStatusModel != null) {
                    // The purpose flag is set on the shared model before the OTP screen is found
                    // or created, so either path sees "for_login".
                    userStatusModel.setFor("for_login");
                }
                Fragment otpFragment = fragment.getChildFragmentManager().findFragmentByTag(OtpVerifyFragmentV2.class.getName());
                if (otpFragment != null) {
                    // An existing OTP screen is popped from the child back stack rather than
                    // re-added, so the same tag never has two instances.
                    fragment.getChildFragmentManager().popBackStack();
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    OtpVerifyFragmentV2 newInstance = OtpVerifyFragmentV2.Companion.newInstance(fragment.userStatusModel);
                    // An existing callback is kept, and the fragment itself is used only when none
                    // is set.
                    if (newInstance.callback == null) {
                        newInstance.callback = fragment;
                    }
                    // Added under its class name, which is the tag the lookups in cases 0 and 3
                    // search for.
                    fragment.addFragment(newInstance, OtpVerifyFragmentV2.class.getName(), true);
                    return;
                }
                return;
            case 1:
                UserStatusModel loginStatusModel = fragment.userStatusModel;
                LoginWithPasswordFragment loginWithPasswordFragment = new LoginWithPasswordFragment();
                Bundle bundle = new Bundle();
                // The model is handed over as a Parcelable argument under "user_status_model", so
                // the new fragment reads it from its arguments and not from this field.
                bundle.putParcelable("user_status_model", loginStatusModel);
                loginWithPasswordFragment.setArguments(bundle);
                if (loginWithPasswordFragment.callback == null) {
                    loginWithPasswordFragment.callback = fragment;
                }
                fragment.addFragment(loginWithPasswordFragment, LoginWithPasswordFragment.class.getName(), true);
                return;
            case 2:
                BottomSheetBehavior bottomSheetBehavior = fragment.bottomSheetBehavior;
                if (bottomSheetBehavior != null) {
                    // The sheet is expanded before the keyboard is toggled for the input
                    // field.
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                InputMethodManager inputMethodManager = fragment.inputMethodManager;
                if (inputMethodManager == null) {
                    inputMethodManager = null;
                }
                FragmentOnboardingBottomSheetBinding binding = fragment.binding;
                if (binding == null) {
                    binding = null;
                }
                // SHOW_FORCED keeps the keyboard up until it is explicitly hidden, and the root
                // container's window token ties it to the sheet's window.
                inputMethodManager.toggleSoftInputFromWindow(binding.rootContainer.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                return;
            case 3:
                UserStatusModel userStatusModel3 = fragment.userStatusModel;
                if (userStatusModel3 != null) {
                    String abCase = userStatusModel3.getAbCase();
                    // The forgot-password tap is logged before the purpose flag changes, using the
                    // model's A/B case and phone details; with no model nothing is logged.
                    fragment.logOnboardingEvent(userStatusModel3.getNewly_onboarded(), "ONBD-PSWD_FORGOT-PSWD_CTA-BTN", abCase, "login-with-password", userStatusModel3.getPhone(), userStatusModel3.getPhoneCountryCode(), true);
                }
                UserStatusModel userStatusModel4 = fragment.userStatusModel;
                if (userStatusModel4 != null) {
                    userStatusModel4.setFor("for_forgot_password");
                }
                Fragment otpFragment2 = fragment.getChildFragmentManager().findFragmentByTag(OtpVerifyFragmentV2.class.getName());
                if (otpFragment2 != null) {
                    fragment.getChildFragmentManager().popBackStack();
                    // OTP is re-requested only for a fragment that is still added and visible, and
                    // the call is posted to the current thread's looper so it runs after this
                    // run() returns.
                    if (otpFragment2.isAdded() && otpFragment2.isVisible()) {
                        OtpVerifyFragmentV2 otpVerifyFragmentV2 = (OtpVerifyFragmentV2) otpFragment2;
                        try {
                            new Handler().post(() -> otpVerifyFragmentV2.requestOtp(false));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    OtpVerifyFragmentV2 newInstance2 = OtpVerifyFragmentV2.Companion.newInstance(fragment.userStatusModel);
                    if (newInstance2.callback == null) {
                        newInstance2.callback = fragment;
                    }
                    fragment.addFragment(newInstance2, OtpVerifyFragmentV2.class.getName(), true);
                    return;
                }
                return;
            case 4:
                // The isAdded check keeps the binding from being touched after the fragment has
                // been detached.
                if (fragment.isAdded()) {
                    FragmentOnboardingBottomSheetBinding binding2 = fragment.binding;
                    if (binding2 == null) {
                        binding2 = null;
                    }
                    if (binding2.overlayLayout != null) {
                        fragment.binding.overlayLayout.getRoot().setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                OnBoardingCallback onBoardingCallback = fragment.onBoardingCallback;
                UserStatusModel userStatusModel6 = fragment.userStatusModel;
                if (userStatusModel6 != null) {
                    userStatusModel6.isNewUser();
                }
                // The callback is assumed to be OnBoardingActivity; any other implementation
                // throws ClassCastException here.
                OnBoardingActivity onBoardingActivity = (OnBoardingActivity) onBoardingCallback;
                onBoardingActivity.getClass();
                Timber.d("home page assets onboard");
                // The pending flag is raised before checkForUserAuthentication is called, and the
                // sheet is hidden only afterwards.
                onBoardingActivity.authCheckPending = true;
                onBoardingActivity.checkForUserAuthentication();
                BottomSheetBehavior bottomSheetBehavior2 = fragment.bottomSheetBehavior;
                if (bottomSheetBehavior2 != null) {
                    // The sheet is hidden after the auth check starts.
                    bottomSheetBehavior2.setState(BottomSheetBehavior.STATE_HIDDEN);
                    return;
                }
                return;
            default:
                // Dismiss is skipped when the fragment is no longer added, so a late run does
                // nothing.
                if (fragment.isAdded()) {
                    fragment.dismiss();
                    return;
                }
                return;
        }
    }
}
