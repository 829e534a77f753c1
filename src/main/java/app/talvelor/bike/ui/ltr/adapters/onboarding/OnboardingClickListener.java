/*
 * Handles taps on the onboarding screen's buttons and picks the effect from the action code given
 * at construction. Each branch first logs an analytics event. It then either opens help and
 * support at a category read from Firebase Remote Config, or forwards the tap to the landing
 * listener held by the adapter. The adapter supplies both the context and the listener, so it must
 * be set up before a click arrives.
 */
package app.talvelor.bike.ui.ltr.adapters.onboarding;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.ui.helpAndSupport.HelpAndSupportActivity;
import app.talvelor.bike.ui.ltr.fragments.LtrOnboardingLandingFragment;
import app.talvelor.bike.ui.ltr.interfaces.LtrLandingPageListener;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

public final class OnboardingClickListener implements View.OnClickListener {

    /**
     * 0 opens help and 1 is the starting-at button; every other value is handled as the sold-out
     * button.
     */
    public final int action;
    public final LtrNewOnboardingAdapter adapter;

    public OnboardingClickListener(LtrNewOnboardingAdapter adapter, int action) {
        this.action = action;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        LtrNewOnboardingAdapter onboardingAdapter = this.adapter;

        switch (this.action) {
            case 0:

                YuluConsumerApplication.getInstance().logEvent("RENTALS-ONBD_VIEW-ALL_CTA-BTN");
                Intent intent = new Intent(onboardingAdapter.context, HelpAndSupportActivity.class);
                intent.putExtra("OPEN_FRAG", "SubCategoryQuestionListFragment");
                // The category ID comes from the remote config string CAT_ID_FOR_LTR_ONBD_HELP. A
                // value that is not a plain integer makes parseInt throw NumberFormatException
                // before the activity starts.
                intent.putExtra("CAT_ID", Integer.parseInt(
                    FirebaseApp.getInstance().get(RemoteConfigComponent.class)
                        .get("firebase")
                        .getString("CAT_ID_FOR_LTR_ONBD_HELP")
                ));
                ContextCompat.startActivity(onboardingAdapter.context, intent, null);
                break;

            case 1:

                YuluConsumerApplication.getInstance().logEvent("RENTALS-ONBD_STARTING-AT_CTA-BTN");
                LtrLandingPageListener startListener = onboardingAdapter.listener;

                // With no listener attached, the event is still logged but nothing else happens. A
                // listener that is present must be an LtrOnboardingLandingFragment, or the cast
                // throws ClassCastException.
                if (startListener != null) {
                    LtrOnboardingLandingFragment startFragment = (LtrOnboardingLandingFragment) startListener;
                    startFragment.onStartingAtClicked(null);
                }
                break;

            default:

                YuluConsumerApplication.getInstance().logEvent("RENTALS-ONBD_SOLD-OUT_CTA-BTN");
                LtrLandingPageListener soldOutListener = onboardingAdapter.listener;

                if (soldOutListener != null) {
                    LtrOnboardingLandingFragment soldOutFragment = (LtrOnboardingLandingFragment) soldOutListener;
                    soldOutFragment.getLandingViewModel().onSoldOutClicked();
                }
        }
    }
}
