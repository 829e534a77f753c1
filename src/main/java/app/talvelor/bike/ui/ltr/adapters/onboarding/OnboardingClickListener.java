package app.talvelor.bike.ui.ltr.adapters.onboarding;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.ui.helpAndSupport.HelpAndSupportActivity;
import app.talvelor.bike.ui.ltr.fragments.LtrOnboardingLandingFragment;
import app.talvelor.bike.ui.ltr.interfaces.LtrLandingPageListener;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

/**
 * One listener type for three onboarding buttons: action 0 opens the help FAQ list, 1 starts the
 * plan flow, and any other value handles the sold out button.
 */
public final class OnboardingClickListener implements View.OnClickListener {

    public final int action;
    public final LtrNewOnboardingAdapter adapter;

    public OnboardingClickListener(LtrNewOnboardingAdapter adapter, int action) {
        this.action = action;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        int currentAction = this.action;
        LtrNewOnboardingAdapter onboardingAdapter = this.adapter;

        switch (currentAction) {
            case 0:

                int faqViewType = LtrNewOnboardingAdapter.VIEW_TYPE_FAQ;
                // The event is logged before the help screen opens, whatever happens after.
                YuluConsumerApplication.getInstance().logEvent("RENTALS-ONBD_VIEW-ALL_CTA-BTN");
                Context context = onboardingAdapter.context;
                Intent intent = new Intent(context == null ? null : context, HelpAndSupportActivity.class);
                intent.putExtra("OPEN_FRAG", "SubCategoryQuestionListFragment");
                // The category id comes from remote config and must be an integer string, or
                // parseInt throws and the screen does not open.
                intent.putExtra("CAT_ID", Integer.parseInt(
                    FirebaseApp.getInstance().get(RemoteConfigComponent.class)
                        .get("firebase")
                        .getString("CAT_ID_FOR_LTR_ONBD_HELP")
                ));
                Context startContext = onboardingAdapter.context;
                ContextCompat.startActivity(startContext == null ? null : startContext, intent, null);
                break;

            case 1:

                int introViewType = LtrNewOnboardingAdapter.VIEW_TYPE_INTRO;
                YuluConsumerApplication.getInstance().logEvent("RENTALS-ONBD_STARTING-AT_CTA-BTN");
                LtrLandingPageListener startListener = onboardingAdapter.listener;

                // With no listener set the tap is logged but does nothing else. A non-null
                // listener must be an LtrOnboardingLandingFragment, or the cast throws.
                if (startListener != null) {
                    LtrOnboardingLandingFragment startFragment = (LtrOnboardingLandingFragment) startListener;
                    startFragment.onStartingAtClicked(null);
                }
                break;

            default:

                int soldOutViewType = LtrNewOnboardingAdapter.VIEW_TYPE_INTRO;
                YuluConsumerApplication.getInstance().logEvent("RENTALS-ONBD_SOLD-OUT_CTA-BTN");
                LtrLandingPageListener soldOutListener = onboardingAdapter.listener;

                // Same rule as the start button: nothing happens without a listener, and the cast
                // needs the landing fragment.
                if (soldOutListener != null) {
                    LtrOnboardingLandingFragment soldOutFragment = (LtrOnboardingLandingFragment) soldOutListener;
                    soldOutFragment.getLandingViewModel().onSoldOutClicked();
                }
        }
    }
}
