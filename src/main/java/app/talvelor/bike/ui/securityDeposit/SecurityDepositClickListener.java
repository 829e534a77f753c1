/*
 * Turns a tap on the security deposit screen into an analytics event on the deposit fragment, with
 * the behaviour fixed by the action code given at construction. Code 1 also sends the deposit
 * amount as JSON, code 2 closes the fragment, and any other code outside 0–2 opens ActionsActivity
 * on the ride charges screen.
 */
package app.talvelor.bike.ui.securityDeposit;

import android.content.Intent;
import android.view.View;

import app.talvelor.bike.appConstants.FragmentConstants;
import app.talvelor.bike.models.securityDeposit.SecurityDepositDetailsResponse;
import app.talvelor.bike.ui.dashboard.ActionsActivity;

import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class SecurityDepositClickListener implements View.OnClickListener {

    public final int action;
    public final SecurityDepositFragment fragment;

    public SecurityDepositClickListener(SecurityDepositFragment frag, int action) {
        this.action = action;
        this.fragment = frag;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                fragment.trackEvent("SD-HS_ENTERED-AMOUNT_FORM");
                break;

            case 1:
                JsonObjectBuilder jsonObjectBuilder = new JsonObjectBuilder();
                SecurityDepositDetailsResponse sd = fragment.depositResponse;
                // When the fragment has no deposit response yet, "amount" is still put, as a JSON
                // null, so the event fires either way.
                JsonElementBuildersKt.put(jsonObjectBuilder,"amount", sd != null ? Double.valueOf(sd.getSdAmount()) : null);
                fragment.trackEventFromJson("SD-HS_RD-AMOUNT_BANNER", jsonObjectBuilder.build());
                break;

            case 2:
                fragment.trackEvent("SD-HS_BACK_CTA-BTN");
                fragment.dismiss();
                break;

            // Every code other than 0, 1 and 2 lands here, for example 3 or -1.
            default:
                fragment.trackEvent("SD-HS_RIDE-CHARGES_CTA-BTN");
                Intent intent = new Intent(fragment.requireContext(), ActionsActivity.class);
                // Uses the same "OPEN_FRAG" extra key that ParseDeepLinkActivity uses to pick the
                // wallet screens.
                intent.putExtra("OPEN_FRAG", FragmentConstants.rideChargesFragmentName);
                fragment.startActivity(intent);
                break;
        }
    }
}
