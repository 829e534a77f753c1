/*
 * One click listener class serves several buttons and chooses what to do from the action code
 * given at construction. Codes 0 and 1 only log a card-view event through a
 * RateCardByBikeTypeFragment. Any other code acts as the city chooser's done button: it logs the
 * event, applies the chosen zone to the dialog's listener, and closes the dialog. The fragment
 * passed in, and for the default code the dialog's listener, must match the class each branch
 * casts to.
 */
package app.talvelor.bike.ui.rateCard;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.talvelor.bike.YuluConsumerApplication;
import app.talvelor.bike.models.responseobjects.CityGeoZone;
import app.talvelor.bike.util.Util;

public final class RateCardClickListener implements View.OnClickListener {

    public final int action;
    public final Fragment fragment;

    public RateCardClickListener(Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        switch (action) {
            case 0: {

                ((RateCardByBikeTypeFragment) fragment).logEventName("TRF-HS_RIDE-CHARGES_CARD-VIEW");
                return;
            }

            case 1: {

                ((RateCardByBikeTypeFragment) fragment).logEventName("TRF-HS_PAUSE-CHARGES_CARD-VIEW");
                return;
            }

            default: {

                CityChooserDialogFragment dialogFragment = (CityChooserDialogFragment) fragment;


                YuluConsumerApplication.getInstance().logEvent("TRF-CITY_DONE_CTA-BTN");

                OnCitySelectedListener onCitySelectedListener = dialogFragment.listener;

                CityGeoZone cityGeoZone = dialogFragment.selectedZone;

                RateCardFragment rateCardFragment = (RateCardFragment) onCitySelectedListener;

                // With a network connection, it stores the city name, calls showProgress and asks
                // the repo for that city's tariff. Without one, only the no-internet view is
                // shown.
                if (Util.isNetworkAvailable(rateCardFragment.context)) {

                    rateCardFragment.cityName = cityGeoZone.getGeozoneName();
                    rateCardFragment.showProgress(false);

                    RateCardRepo rateCardRepo = rateCardFragment.rateCardRepo;

                    if (rateCardRepo != null) {

                        rateCardRepo.getTariffForLatLng(cityGeoZone.getLatitude(),cityGeoZone.getLongitude());
                    }
                }
                else {

                    rateCardFragment.showNoInternet();
                }

                // Reached on both paths, so the chooser closes even when offline.
                dialogFragment.dismiss();
                return;
            }
        }
    }
}
