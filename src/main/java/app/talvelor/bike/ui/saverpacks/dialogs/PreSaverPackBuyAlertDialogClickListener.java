/*
 * Routes button taps on the pre-purchase saver pack alert to the callback held by the dialog,
 * using an action code fixed at construction. Codes 0 and 2 both go to onBuyNowClick, and codes 1
 * and 3 go to onCancelClick, each receiving the dialog itself. Any other code logs an analytics
 * event, closes the dialog, and asks the screen's view model to reload the saver packs landing
 * page for the current location.
 */
package app.talvelor.bike.ui.saverpacks.dialogs;

import android.view.View;

import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.models.requestObjects.LatLngRequest;
import app.talvelor.bike.ui.locationService.LocationHelper;
import app.talvelor.bike.ui.saverpacks.SaverPacksActivity;
import app.talvelor.bike.ui.saverpacks.PreSaverPackBuyAlertCallback;
import app.talvelor.bike.ui.saverpacks.viewmodel.SaverPacksViewModel;

public final class PreSaverPackBuyAlertDialogClickListener implements View.OnClickListener {

    public final PreSaverPackBuyAlertDialog dialog;
    public final int action;

    public PreSaverPackBuyAlertDialogClickListener(PreSaverPackBuyAlertDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // A dialog that the system recreated has no listener: each button only closes it.
        if (dialog.listener == null) {
            dialog.dismiss();
            return;
        }
        switch (action) {
            case 0:
                ((PreSaverPackBuyAlertCallback) dialog.listener).onBuyNowClick(dialog);
                break;
            case 1:
                ((PreSaverPackBuyAlertCallback) dialog.listener).onCancelClick(dialog);
                break;
            case 2:
                ((PreSaverPackBuyAlertCallback) dialog.listener).onBuyNowClick(dialog);
                break;
            case 3:
                ((PreSaverPackBuyAlertCallback) dialog.listener).onCancelClick(dialog);
                break;
            default:
                // The activity is taken from the callback rather than from the dialog, so this
                // path relies on the callback being attached, which the null check above ensures.
                SaverPacksActivity activity = ((PreSaverPackBuyAlertCallback) dialog.listener).getActivity();
                activity.logPlainEvent("SP-UNAVAIL-DIALOG_VIEW-ALL-PACKS_CTA-BTN");
                dialog.dismiss();
                LatLngRequest request = new LatLngRequest();
                request.setLongitude(CommonUtils.latLngFor(request, LocationHelper.getInstance().getLatLng().latitude).longitude);
                ((SaverPacksViewModel) activity.getViewModel()).loadSaverPacksLandingPage(request);
                break;
        }
    }
}
