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

/**
 * One runnable serves several onboarding sheet actions, chosen by the case id at construction.
 */
public final class OnBoardingSheetRunnable implements Runnable {
    // Selects which action this instance runs
    public final int caseId;
    public final OnBoardingFragment fragment;

    public OnBoardingSheetRunnable(OnBoardingFragment onBoardingFragment, int i) {
        this.caseId = i;
        this.fragment = onBoardingFragment;
    }

    @Override
    public final void run() {
        Unit unit = null;
        switch (this.caseId) {
            case 0:
                // Marks the flow as login before showing or reusing the OTP screen.
                UserStatusModel userStatusModel = fragment.userStatusModel;
                if (userStatusModel != null) {
                    userStatusModel.setFor("for_login");
                }
                OnBoardingFragment onBoardingFragment = fragment;
                Fragment otpFragment = onBoardingFragment.getChildFragmentManager().findFragmentByTag(OtpVerifyFragmentV2.class.getName());
                // If an OTP screen already exists, the back stack is popped back to it instead of
                // adding a second one.
                if (otpFragment != null) {
                    onBoardingFragment.getChildFragmentManager().popBackStack();
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    OtpVerifyFragmentV2.Companion companion = OtpVerifyFragmentV2.Companion;
                    UserStatusModel userStatusModel2 = fragment.userStatusModel;
                    companion.getClass();
                    OtpVerifyFragmentV2 newInstance = OtpVerifyFragmentV2.Companion.newInstance(userStatusModel2);
                    // The callback is set only when the new instance has none, so an existing one
                    // is kept.
                    if (newInstance.callback == null) {
                        newInstance.callback = fragment;
                    }
                    fragment.addFragment(newInstance, OtpVerifyFragmentV2.class.getName(), true);
                    return;
                }
                return;
            case 1:
                // Opens the password login screen with the user status in its arguments under
                // "user_status_model".
                LoginWithPasswordFragment.Companion loginCompanion = LoginWithPasswordFragment.Companion;
                UserStatusModel loginStatusModel = fragment.userStatusModel;
                loginCompanion.getClass();
                LoginWithPasswordFragment loginWithPasswordFragment = new LoginWithPasswordFragment();
                Bundle bundle = new Bundle();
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
                // These null checks leave the value null, so an unset input method manager or
                // binding throws on the call below.
                if (inputMethodManager == null) {
                    inputMethodManager = null;
                }
                OnBoardingFragment onBoardingFragment2 = fragment;
                FragmentOnboardingBottomSheetBinding binding = onBoardingFragment2.binding;
                if (binding == null) {
                    binding = null;
                }
                inputMethodManager.toggleSoftInputFromWindow(binding.rootContainer.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
                return;
            case 3:
                // Logs the forgot-password tap only when a user status is known, then switches the
                // flow to forgot password.
                UserStatusModel userStatusModel3 = fragment.userStatusModel;
                if (userStatusModel3 != null) {
                    OnBoardingFragment onBoardingFragment3 = fragment;
                    String abCase = userStatusModel3.getAbCase();
                    onBoardingFragment3.logOnboardingEvent(userStatusModel3.getNewly_onboarded(), "ONBD-PSWD_FORGOT-PSWD_CTA-BTN", abCase, "login-with-password", userStatusModel3.getPhone(), userStatusModel3.getPhoneCountryCode(), true);
                }
                UserStatusModel userStatusModel4 = fragment.userStatusModel;
                if (userStatusModel4 != null) {
                    userStatusModel4.setFor("for_forgot_password");
                }
                OnBoardingFragment onBoardingFragment4 = fragment;
                Fragment otpFragment2 = onBoardingFragment4.getChildFragmentManager().findFragmentByTag(OtpVerifyFragmentV2.class.getName());
                if (otpFragment2 != null) {
                    onBoardingFragment4.getChildFragmentManager().popBackStack();
                    // The existing OTP screen is reached only when it is added and visible,
                    // through a posted task so it runs after the current step.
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
                    OtpVerifyFragmentV2.Companion companion2 = OtpVerifyFragmentV2.Companion;
                    UserStatusModel userStatusModel5 = fragment.userStatusModel;
                    companion2.getClass();
                    OtpVerifyFragmentV2 newInstance2 = OtpVerifyFragmentV2.Companion.newInstance(userStatusModel5);
                    if (newInstance2.callback == null) {
                        newInstance2.callback = fragment;
                    }
                    fragment.addFragment(newInstance2, OtpVerifyFragmentV2.class.getName(), true);
                    return;
                }
                return;
            case 4:
                OnBoardingFragment onBoardingFragment5 = fragment;
                // Hides the overlay only while the fragment is attached, so a late run after
                // detach does nothing.
                if (onBoardingFragment5.isAdded()) {
                    FragmentOnboardingBottomSheetBinding binding2 = fragment.binding;
                    if (binding2 == null) {
                        binding2 = null;
                    }
                    if (binding2.overlayLayout != null) {
                        FragmentOnboardingBottomSheetBinding binding3 = fragment.binding;
                        (binding3 != null ? binding3 : null).overlayLayout.getRoot().setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                OnBoardingCallback onBoardingCallback = fragment.onBoardingCallback;
                OnBoardingFragment onBoardingFragment6 = fragment;
                UserStatusModel userStatusModel6 = onBoardingFragment6.userStatusModel;
                if (userStatusModel6 != null) {
                    userStatusModel6.isNewUser();
                }
                // The onboarding callback must be an OnBoardingActivity, or the cast fails.
                OnBoardingActivity onBoardingActivity = (OnBoardingActivity) onBoardingCallback;
                onBoardingActivity.getClass();
                Timber.d("home page assets onboard");
                // The pending flag is set before the auth check.
                onBoardingActivity.authCheckPending = true;
                onBoardingActivity.checkForUserAuthentication();
                BottomSheetBehavior bottomSheetBehavior2 = onBoardingFragment6.bottomSheetBehavior;
                if (bottomSheetBehavior2 != null) {
                    // The sheet is hidden after the auth check starts.
                    bottomSheetBehavior2.setState(BottomSheetBehavior.STATE_HIDDEN);
                    return;
                }
                return;
            // Any other case id dismisses the sheet, only while it is still added, to avoid
            // dismissing a detached fragment.
            default:
                OnBoardingFragment onBoardingFragment7 = fragment;
                if (onBoardingFragment7.isAdded()) {
                    fragment.dismiss();
                    return;
                }
                return;
        }
    }
}
