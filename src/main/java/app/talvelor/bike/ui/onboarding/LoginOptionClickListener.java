/*
 * Click handler for the login option screen whose action value picks the behaviour. Action 0 only
 * logs an analytics event name through the fragment. Action 1, and any other value, opens a
 * CountryCodeDialog as a child of the fragment, disables the tapped view and posts a
 * DelayedEnableRunnable to re-enable it 500 ms later. Only action 1 also logs the country-code
 * event.
 */
package app.talvelor.bike.ui.onboarding;

import android.os.Handler;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.talvelor.bike.R;
import app.talvelor.bike.dialogs.countryCodeDialog.CountryCodeDialog;

public final class LoginOptionClickListener implements View.OnClickListener {
    public final int action;
    public final LoginOptionFragment fragment;

    public LoginOptionClickListener(LoginOptionFragment loginOptionFragment,int action) {
        this.action=action;
        this.fragment=loginOptionFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case LoginOptionFragment.DEFAULT_CODE :
                fragment.logEventName("ONBD-TR-CALL_ENTER-MOBILE_FORM");
                return;
            case 1:
                fragment.logEventName("ONBD-TR-CALL_COUNTRY-CODE_DROP-DOWN");
                // The view stays disabled until the delayed runnable posted below runs, even if
                // showing the dialog throws.
                view.setEnabled(false);
                try {
                    DialogFragment dialogFragment = new CountryCodeDialog(fragment);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
                    // Showing through the child fragment manager ties the dialog to the fragment;
                    // the tag is the dialog's class name.
                    dialogFragment.show(fragment.getChildFragmentManager(), CountryCodeDialog.class.getName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Re-enable the view shortly after to avoid double taps
                new Handler().postDelayed(new DelayedEnableRunnable(fragment,view,1), 500);
                return;
            // Any other action, such as 2 from the flag image, opens the same dialog without
            // logging an event.
            default:
                view.setEnabled(false);
                try {
                    DialogFragment dialogFragment = new CountryCodeDialog(fragment);
                    dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme);
                    dialogFragment.show(fragment.getChildFragmentManager(), CountryCodeDialog.class.getName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The no-argument Handler uses the calling thread's looper, which is the main
                // thread inside a click callback, so the runnable runs on the UI thread.
                new Handler().postDelayed(new DelayedEnableRunnable(fragment,view,0), 500);
                return;
        }
    }
}
