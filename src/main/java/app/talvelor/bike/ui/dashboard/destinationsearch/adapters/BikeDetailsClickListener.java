/*
 * Logs an analytics event through the application singleton when a bike-details view is tapped,
 * attaching the event body given at construction.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.adapters;

import android.view.View;

import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.models.event.EventBody;

public final class BikeDetailsClickListener implements View.OnClickListener {

    public final EventBody eventBody;
    public final int action;

    public BikeDetailsClickListener(EventBody eventBody, int action) {
        this.action=action;
        this.eventBody=eventBody;
    }

    @Override
    public void onClick(View v) {
        // Every action value, including any unlisted one, logs the same event name with the same
        // body, so the action code does not change what is recorded.
        switch (action) {
            case 0 -> {
                YuluConsumerApplication.getInstance().logEventWithBody("QRD-HS_YZ-BIKE-DETAILS_HOR-LIST", eventBody);
            }
            case 1 -> {
                YuluConsumerApplication.getInstance().logEventWithBody("QRD-HS_YZ-BIKE-DETAILS_HOR-LIST", eventBody);
            }
            case 2 -> {
                YuluConsumerApplication.getInstance().logEventWithBody("QRD-HS_YZ-BIKE-DETAILS_HOR-LIST", eventBody);
            }
            default -> {
                YuluConsumerApplication.getInstance().logEventWithBody("QRD-HS_YZ-BIKE-DETAILS_HOR-LIST", eventBody);
            }
        }
    }
}
