/*
 * Handles a tap on a nearby-zone row by first telling the callback that the row at the stored
 * position is removed. It then passes the stored zone and adapter to the list adapter's static
 * click handler.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.adapters;

import android.view.View;

import app.talvelor.bike.models.zonesAndBikesResponse.ZoneDetailV2;
import app.talvelor.bike.ui.helpAndSupport.listner.CallBackCatAdapter;

public final class NearByZoneClickListener implements View.OnClickListener {
    public final CallBackCatAdapter callBackCatAdapter;
    public final int position;
    public final NearByZonesListAdapter adapter ;
    /**
     * The zone is captured when the listener is built, so the handler receives that object rather
     * than reading it from the list by position.
     */
    public final ZoneDetailV2 zone;
    public final int action;


    public NearByZoneClickListener(CallBackCatAdapter callBackCatAdapter, int position, NearByZonesListAdapter adapter, ZoneDetailV2 zone, int action){
        this.action=action;
        this.callBackCatAdapter=callBackCatAdapter;
        this.position=position;
        this.adapter=adapter;
        this.zone=zone;
    }

    @Override
    public void onClick(View v) {
        // All action values, listed or not, run the same two calls in the same order, so the
        // action code does not change behaviour.
        switch (action) {
            case 0 -> {
                callBackCatAdapter.onItemRemoved(position);
                NearByZonesListAdapter.handleZoneClick(adapter, zone);
            }
            case 1 -> {
                callBackCatAdapter.onItemRemoved(position);
                NearByZonesListAdapter.handleZoneClick(adapter, zone);
            }
            case 2 -> {
                callBackCatAdapter.onItemRemoved(position);
                NearByZonesListAdapter.handleZoneClick(adapter, zone);
            }
            default -> {
                callBackCatAdapter.onItemRemoved(position);
                NearByZonesListAdapter.handleZoneClick(adapter, zone);
            }
        }
    }
}
