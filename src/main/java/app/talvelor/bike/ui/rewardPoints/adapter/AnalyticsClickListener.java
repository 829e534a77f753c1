/*
 * Logs a JSON analytics event when a view is clicked, with the event name chosen by the type given
 * at construction. The same properties object is sent with every click.
 */
package app.talvelor.bike.ui.rewardPoints.adapter;

import android.view.View;

import app.talvelor.bike.YuluConsumerApplication;

import kotlinx.serialization.json.JsonObject;

public final class AnalyticsClickListener implements View.OnClickListener {

    public final int type;
    /**
     * Set once at construction and reused on every click, so each log carries the properties as
     * they were when the listener was built.
     */
    public final JsonObject eventProperties;

    public AnalyticsClickListener(JsonObject jsonObject, int type) {
        this.type = type;
        this.eventProperties = jsonObject;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        JsonObject jsonObject = this.eventProperties;
        // Types 0 to 3 each log their own event name. Any other value, whether negative or above
        // 3, logs the final event name, so adding a new event needs a new case before default.
        switch (i) {
            case 0:
                YuluConsumerApplication.getInstance().logEventJson("YC-TXN_ACTIVITIES_LIST", jsonObject);
                break;
            case 1:
                YuluConsumerApplication.getInstance().logEventJson("YC-REDM_SAVER-PACK_VER-LIST", jsonObject);
                break;
            case 2:
                YuluConsumerApplication.getInstance().logEventJson("SD-INFO_DEX-CHARGES_HOR-LIST", jsonObject);
                break;
            case 3:
                YuluConsumerApplication.getInstance().logEventJson("SD-INFO_MIRACLE-CHARGES_HOR-LIST", jsonObject);
                break;
            default:
                YuluConsumerApplication.getInstance().logEventJson("SD-INFO_MOVE-CHARGES_HOR-LIST", jsonObject);
                break;
        }
    }
}
