/*
 * Runnable that does work on a UserExistsFragmentV2, chosen by an int action code, and then
 * re-enables a view. Codes 0 and 2 show the fragment's country code dialog through its child
 * fragment manager, unless that dialog is already added. Codes 1 and 3, and any other value, only
 * re-enable the view. Every branch first checks that the fragment is still added, so a run that
 * arrives after the fragment has detached does nothing and leaves the view as it is.
 */
package app.talvelor.bike.ui.onboarding;

import android.view.View;

import app.talvelor.bike.dialogs.countryCodeDialog.CountryCodeDialog;

public final class CountryDialogAction implements Runnable {
    public final int action;
    public final UserExistsFragmentV2 fragment;

    public CountryDialogAction(UserExistsFragmentV2 userExistsFragmentV2, View view, int action) {
        this.action = action;
        this.fragment = userExistsFragmentV2;
        this.view = view;
    }

    /**
     * The view re-enabled at the end of each branch, and only while the fragment is added.
     */
    public final View view;

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                if (fragment.isAdded()) {
                    try {
                        // The isAdded check stops a second show of the same dialog instance, for
                        // example after two quick taps, which the fragment manager would refuse.
                        if (!fragment.getCountryCodeDialog().isAdded()) {
                            fragment.getCountryCodeDialog().show(fragment.getChildFragmentManager(), CountryCodeDialog.class.getName());
                        }
                    } catch (Exception e) {
                        // A failure to show is printed and swallowed, so the view below is still
                        // re-enabled.
                        e.printStackTrace();
                    }
                    view.setEnabled(true);
                    return;
                }
                return;
            }
            case 1: {
                if (fragment.isAdded()) {
                    view.setEnabled(true);
                    return;
                }
                return;
            }
            case 2: {
                if (fragment.isAdded()) {
                    try {
                        if (!fragment.getCountryCodeDialog().isAdded()) {
                            fragment.getCountryCodeDialog().show(fragment.getChildFragmentManager(), CountryCodeDialog.class.getName());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    view.setEnabled(true);
                    return;
                }
                return;
            }
            case 3: {
                if (fragment.isAdded()) {
                    view.setEnabled(true);
                    return;
                }
                return;
            }
            default: {
                if (fragment.isAdded()) {
                    view.setEnabled(true);
                    return;
                }
                return;
            }
        }
    }
}
