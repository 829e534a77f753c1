/*
 * Handles taps on UserExistsFragmentV2's phone-entry screen. Modes 0 and 1 open the country-code
 * dialog, and any other mode only logs that the mobile form was entered. If the keyboard is
 * accepting text, it is hidden first and the follow-up is deferred 300 ms through a
 * CountryDialogAction. Otherwise the dialog is shown at once and a different CountryDialogAction
 * is posted. Mode 0 also logs the drop-down event and posts one more action after 500 ms.
 */
package app.talvelor.bike.ui.onboarding;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.talvelor.bike.dialogs.countryCodeDialog.CountryCodeDialog;

public final class UserExistsClickListener implements View.OnClickListener {
    public final int mode;
    public final UserExistsFragmentV2 fragment;

    public UserExistsClickListener(UserExistsFragmentV2 userExistsFragmentV2, int mode) {
        this.mode = mode;
        this.fragment = userExistsFragmentV2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                fragment.logEventName("ONBD-MOB_COUNTRY-CODE_DROP-DOWN");
                InputMethodManager inputMethodManager = fragment.inputMethodManager;
                // In this branch the dialog itself is not shown. The keyboard is hidden and only
                // CountryDialogAction mode 2 is queued.
                if (inputMethodManager.isAcceptingText()) {
                    fragment.inputMethodManager.hideSoftInputFromWindow(fragment.binding.tieMobileNumber.getApplicationWindowToken(), 0);
                    // The tapped view is disabled before the delay is posted, so repeat taps
                    // during the delay are not delivered to this listener.
                    view.setEnabled(false);
                    new Handler(Looper.getMainLooper()).postDelayed(new CountryDialogAction(fragment, view, 2), 300L);
                } else {
                    view.setEnabled(false);
                    try {
                        // isAdded keeps the same dialog instance from being shown twice. Any
                        // exception from show is printed, and the delayed action is still posted.
                        if (!fragment.getCountryCodeDialog().isAdded()) {
                            fragment.getCountryCodeDialog().show(fragment.getChildFragmentManager(), CountryCodeDialog.class.getName());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    new Handler(Looper.getMainLooper()).postDelayed(new CountryDialogAction(fragment, view, 3), 300L);
                }
                // This action is posted in both branches, 500 ms after the tap, so it runs after
                // the 300 ms action queued above.
                new Handler(Looper.getMainLooper()).postDelayed(new CountryDialogAction(fragment, view, 4), 500L);
                return;
            // Follows the same flow as mode 0 but without the analytics event or the 500 ms
            // action, using CountryDialogAction modes 0 and 1 instead.
            case 1:
                InputMethodManager inputMethodManager3 = fragment.inputMethodManager;
                if (inputMethodManager3.isAcceptingText()) {
                    fragment.inputMethodManager.hideSoftInputFromWindow(fragment.binding.tieMobileNumber.getApplicationWindowToken(), 0);
                    view.setEnabled(false);
                    new Handler(Looper.getMainLooper()).postDelayed(new CountryDialogAction(fragment, view, 0), 300L);
                } else {
                    view.setEnabled(false);
                    try {
                        if (!fragment.getCountryCodeDialog().isAdded()) {
                            fragment.getCountryCodeDialog().show(fragment.getChildFragmentManager(), CountryCodeDialog.class.getName());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    new Handler(Looper.getMainLooper()).postDelayed(new CountryDialogAction(fragment, view, 1), 300L);
                }
                return;
            default:
                fragment.logEventName("ONBD-MOB_ENTER-MOBILE_FORM");
                return;
        }
    }
}
