/*
 * Handles taps on the saver packs screen, choosing the reaction from an integer action code fixed
 * when the listener is built. Code 0 opens a support chat tagged for saver packs, 1 leaves the
 * screen, and 2 or any other code only logs an analytics event through the activity.
 */
package app.talvelor.bike.ui.saverpacks;

import android.view.View;

import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.models.responseobjects.ActiveSaverPack;
import app.talvelor.bike.models.responseobjects.SaverPacksData;
import app.talvelor.bike.ui.freshchatService.FreshChatServiceManager;

public final class SaverPacksClickListener implements View.OnClickListener {

    public final SaverPacksActivity activity;
    public final int action;

    public SaverPacksClickListener(SaverPacksActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.logPlainEvent("SP-HS_NEED-HELP_CTA-BTN");
                FreshChatServiceManager freshChatServiceManager = FreshChatServiceManager.INSTANCE;
                SaverPacksData data = activity.packsData;
                ActiveSaverPack activePack;
                String promoId = null;
                // The promo id stays null when there is no loaded data, no active pack, or no id
                // on that pack; an id of 42 is passed on as "42".
                if (data != null && (activePack = data.getActive_pack()) != null) {
                    Integer promoIdInt = activePack.getPromo_id();
                    if (promoIdInt != null) {
                        promoId = promoIdInt.toString();
                    }
                }
                // The chat redirect also carries the journey id kept on the application instance,
                // and the last three arguments are left null.
                freshChatServiceManager.redirect("SAVER_PACK", promoId, YuluConsumerApplication.getInstance().journeyId, null, null, null);
                break;
            case 1:
                activity.logPlainEvent("SP-HS_BACK_CTA-BTN");
                activity.onBackPressed();
                break;
            case 2:
                activity.logPlainEvent("SP-HS_NO-PACKS-AVAILABLE_BANNER");
                break;
            default:
                activity.logPlainEvent("SP-HS_NO-SERVICE_BANNER");
        }
    }
}
