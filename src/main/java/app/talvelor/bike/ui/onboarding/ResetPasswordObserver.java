/*
 * Applies results of the reset-password flow to whichever hosts are attached to a
 * ResetPasswordFragment: the onboarding bottom sheet, the profile screen, or both. Each host is
 * reached through a nullable callback. mode picks the value type: 0 and 1 take a User, 2 takes an
 * error String and any other mode takes a loading Boolean. Every call checks its callback for
 * null, so a fragment used by one host simply skips the other's calls.
 */
package app.talvelor.bike.ui.onboarding;

import android.view.View;

import androidx.lifecycle.Observer;

import app.talvelor.bike.models.User;
import app.talvelor.bike.ui.onboarding.callback.BottomSheetDialogFragmentCallback;
import app.talvelor.bike.ui.profileV2.callback.ProfileChangeCallback;

public final class ResetPasswordObserver implements Observer {
    public final int mode;
    public final ResetPasswordFragment fragment;

    public ResetPasswordObserver(ResetPasswordFragment resetPasswordFragment, int mode) {
        this.mode = mode;
        this.fragment = resetPasswordFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                // Mode 0 reports a password login to the onboarding host. On the profile side it
                // hides the loader before calling onProfileUpdated. The User is not null-checked
                // here, unlike mode 1.
                User it = (User) obj;
                BottomSheetDialogFragmentCallback bottomSheetDialogFragmentCallback = fragment.bottomSheetCallback;
                if (bottomSheetDialogFragmentCallback != null) {
                    ((OnBoardingFragment) bottomSheetDialogFragmentCallback).onLoginSuccess(it, "password");
                }
                ProfileChangeCallback profileChangeCallback = fragment.profileChangeCallback;
                if (profileChangeCallback != null) {
                    profileChangeCallback.hideLoader();
                }
                ProfileChangeCallback profileChangeCallback2 = fragment.profileChangeCallback;
                if (profileChangeCallback2 != null) {
                    profileChangeCallback2.onProfileUpdated();
                }
                break;
            case 1:
                User user = (User) obj;
                // A null User is ignored here, and the profile callback is not used at all in this
                // mode.
                if (user != null) {
                    BottomSheetDialogFragmentCallback bottomSheetDialogFragmentCallback2 = fragment.bottomSheetCallback;
                    if (bottomSheetDialogFragmentCallback2 != null) {
                        ((OnBoardingFragment) bottomSheetDialogFragmentCallback2).onLoginSuccess(user, "password");
                    }
                }
                break;
            case 2:
                String errorMessage = (String) obj;
                // A one-space error puts both layouts into their error state, while the readable
                // message is shown once, in tvResetErrorMessage.
                fragment.binding.tilConfirmPassword.setError(" ");
                fragment.binding.tilNewPassword.setError(" ");
                fragment.binding.tvResetErrorMessage.setText(errorMessage);
                fragment.binding.tvResetErrorMessage.setVisibility(View.VISIBLE);
                break;
            default:
                Boolean loading = (Boolean) obj;
                // Loading state goes to both hosts alike: true shows and false hides each attached
                // loader.
                if (loading.booleanValue()) {
                    BottomSheetDialogFragmentCallback bottomSheetDialogFragmentCallback3 = fragment.bottomSheetCallback;
                    if (bottomSheetDialogFragmentCallback3 != null) {
                        ((OnBoardingFragment) bottomSheetDialogFragmentCallback3).showLoader();
                    }
                    ProfileChangeCallback profileChangeCallback3 = fragment.profileChangeCallback;
                    if (profileChangeCallback3 != null) {
                        profileChangeCallback3.showLoader();
                    }
                } else {
                    BottomSheetDialogFragmentCallback bottomSheetDialogFragmentCallback4 = fragment.bottomSheetCallback;
                    if (bottomSheetDialogFragmentCallback4 != null) {
                        ((OnBoardingFragment) bottomSheetDialogFragmentCallback4).hideLoader();
                    }
                    ProfileChangeCallback profileChangeCallback4 = fragment.profileChangeCallback;
                    if (profileChangeCallback4 != null) {
                        profileChangeCallback4.hideLoader();
                    }
                }
                break;
        }
    }
}
