package app.talvelor.bike.ui.dashboard.destinationsearch.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearSmoothScroller;

import app.talvelor.bike.models.zonesAndBikesResponse.ZoneDetailV2;

import java.util.List;

/**
 * Work that follows a reverse-geocoded address or a marker tap; type picks the target:
 * 2 scrolls the confirm-zone list to the zone of a tapped marker (data is the marker tag),
 * 6 keeps the looked-up address on the no-zone-near screen (data is the geocoder bundle),
 * 7 shows the looked-up address on the pick-location card (data is the geocoder bundle).
 */
public final class DelayedAddressUpdate implements Runnable {
    public final Object fragment;
    public final Object data;
    public final int type;

    public DelayedAddressUpdate(Object fragment, Object data, int type) {
        this.fragment = fragment;
        this.data = data;
        this.type = type;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 2: {
                // Runs on a worker thread: the zone is found by the tag (the zone id), and the
                // scroll itself is posted to the main thread.
                final ConfirmZoneFragment f = (ConfirmZoneFragment) this.fragment;
                String tag = String.valueOf(this.data);
                List<ZoneDetailV2> zones = f.getZones();
                int position = -1;
                for (int i = 0; i < zones.size(); i++) {
                    if (String.valueOf(zones.get(i).getId()).equals(tag)) {
                        position = i;
                        break;
                    }
                }
                LinearSmoothScroller scroller = f.smoothScroller;
                if (position != -1 && scroller != null) {
                    scroller.setTargetPosition(position);
                    new Handler(Looper.getMainLooper()).post(new ConfirmZoneRunnable(f, 1));
                }
                break;
            }
            case 6: {
                NoZoneNearFragment f = (NoZoneNearFragment) this.fragment;
                Bundle bundle = (Bundle) this.data;
                f.extraMessage = bundle.getString("address");
                f.extraSubMessage = bundle.getString("place");
                break;
            }
            default: {
                PickLocationFromMapFragment f = (PickLocationFromMapFragment) this.fragment;
                if (f.isAdded()) {
                    f.showAddress((Bundle) this.data);
                }
                break;
            }
        }
    }
}
