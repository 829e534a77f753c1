/*
 * Handles two buttons of RideChargesFragment, chosen by clickType. Type 0 logs an event and
 * finishes the host activity. Any other type logs, flags the Geozone whose name exactly matches
 * the fragment's selectedCity, and opens ChooseCityDialogFragment with the fragment's geozone
 * list. It reads rideCharges and selectedCity straight from the fragment, so the city path does
 * nothing until rideCharges is set.
 */
package app.talvelor.bike.ui.rideCharges;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.models.rideChargesModel.Geozone;
import app.talvelor.bike.models.rideChargesModel.RideChargesModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

public final class RideChargesClickListener implements View.OnClickListener {
    /**
     * 0 selects the back action; every other value selects the city chooser.
     */
    public final int clickType;
    public final RideChargesFragment fragment;

    public RideChargesClickListener(RideChargesFragment fragment, int clickType) {
        this.clickType = clickType;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ArrayList<Geozone> geozoneArrayList;
        switch (this.clickType) {
            case 0:
                // Back button: close the screen
                YuluConsumerApplication.getInstance().logEvent("RD-CHRGS_BACK_CTA-BTN");
                Activity activity = this.fragment.getActivity();
                // The activity is null once the fragment is detached, and then the click only
                // logs.
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            default:
                // City selector: mark the current city and open the chooser
                YuluConsumerApplication.getInstance().logEvent("RD-CHRGS_SELECT-CITY_CTA-BTN");
                RideChargesFragment rideChargesFragment = this.fragment;
                RideChargesModel rideChargesModel = rideChargesFragment.rideCharges;
                // Before the charges are loaded, a city click only logs.
                if (rideChargesModel != null) {
                    Object obj = null;
                    List<Geozone> geozoneList = (rideChargesModel == null ? null : rideChargesModel).getGeozoneList();
                    if (geozoneList != null) {
                        Iterator iterator = geozoneList.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                // No geozone matched, so nothing is flagged and the sheet opens
                                // without a highlighted row.
                                obj = null;
                                break;
                            }
                            obj = iterator.next();
                            Geozone geozone = (Geozone) obj;
                            // ignoreCase is false, so the match is exact and case-sensitive: "Zone
                            // A" matches "Zone A" but not "zone a". Kotlin's equals also accepts a
                            // null on either side.
                            if ((StringsKt.equals(geozone.getGeozoneName(), rideChargesFragment.selectedCity, false))) {
                                break;
                            }
                        }
                    }
                    Geozone item = (Geozone) obj;
                    if (item != null) {
                        // The flag is set on the object inside the list, the same list passed to
                        // the sheet, so the adapter draws that row in cyan and records its
                        // position.
                        item.setSelected(true);
                    }
                    ChooseCityDialogFragment.Companion companion = ChooseCityDialogFragment.companion;
                    RideChargesModel rideChargesResponse = rideChargesFragment.rideCharges;
                    // The list must be an ArrayList at run time, since the cast and
                    // putParcelableArrayList both need one.
                    geozoneArrayList = (ArrayList<Geozone>) rideChargesResponse.getGeozoneList();
                    companion.getClass();
                    new ChooseCityDialogFragment();
                    ChooseCityDialogFragment chooseCitiesFragment = new ChooseCityDialogFragment();
                    Bundle bundle = new Bundle();
                    // The key must match the one ChooseCityDialogFragment reads in onCreateView.
                    bundle.putParcelableArrayList("CITIES_LIST", geozoneArrayList);
                    chooseCitiesFragment.setArguments(bundle);
                    chooseCitiesFragment.citySelectListener = rideChargesFragment;
                    // Shown on the child fragment manager, so the sheet belongs to
                    // RideChargesFragment; it is tagged "city_chooser".
                    chooseCitiesFragment.show(rideChargesFragment.getChildFragmentManager(), "city_chooser");
                    return;
                }
                return;
        }
    }
}
