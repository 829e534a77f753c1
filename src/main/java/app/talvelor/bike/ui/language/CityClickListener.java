package app.talvelor.bike.ui.language;

import android.view.View;

import java.util.ArrayList;

import app.talvelor.bike.models.responseobjects.CityGeoZone;
import app.talvelor.bike.models.rideChargesModel.Geozone;
import app.talvelor.bike.models.responseobjects.TransactionV2;
import app.talvelor.bike.ui.rateCard.CitiesAdapter;
import app.talvelor.bike.ui.rateCard.CityChooserDialogFragment;
import app.talvelor.bike.ui.rideCharges.ChooseCityDialogFragment;
import app.talvelor.bike.ui.rideCharges.CitiesRideChargesAdapter;
import app.talvelor.bike.ui.transactionsV2.callback.TransactionItemListener;

/**
 * Row click listener shared by four lists; type picks the list:
 * 0 language row, 1 rate-card city row, 2 ride-charges city row, 3 transaction row.
 */
public final class CityClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object item;
    public final Object holder;
    public final int position;

    /** Language row: the adapter, the row's position, the adapter's items and the row's holder. */
    public CityClickListener(LanguagesAdapter adapter, int position, ArrayList items, Object holder, int type) {
        this.type = type;
        this.target = adapter;
        this.position = position;
        this.item = items;
        this.holder = holder;
    }

    /** Rate-card city row: the adapter, the row's position, its holder and its city. */
    public CityClickListener(CitiesAdapter adapter, int position, Object holder, CityGeoZone geoZone, int type) {
        this.type = type;
        this.target = adapter;
        this.position = position;
        this.item = geoZone;
        this.holder = holder;
    }

    /** Ride-charges city row: the adapter, the row's holder, its position and its city. */
    public CityClickListener(CitiesRideChargesAdapter adapter, Object holder, int position, Geozone city) {
        this.type = 2;
        this.target = adapter;
        this.position = position;
        this.item = city;
        this.holder = holder;
    }

    /** Transaction row: the list's listener, the row's transaction, its holder and position. */
    public CityClickListener(TransactionItemListener listener, TransactionV2 transaction, Object holder, int position, int type) {
        this.type = type;
        this.target = listener;
        this.position = position;
        this.item = transaction;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                LanguagesAdapter adapter = (LanguagesAdapter) this.target;
                ArrayList items = (ArrayList) this.item;
                // The previously selected row is cleared and this row marked, then both redrawn.
                int previous = adapter.selectedPosition;
                if (previous >= 0 && previous < items.size()) {
                    ((LanguageItem) items.get(previous)).setSelected(false);
                    adapter.notifyItemChanged(previous);
                }
                LanguageItem language = (LanguageItem) items.get(this.position);
                language.setSelected(true);
                adapter.selectedPosition = this.position;
                adapter.notifyItemChanged(this.position);
                adapter.callback.onResult(this.position, language);
                return;
            }
            case 1: {
                CitiesAdapter adapter = (CitiesAdapter) this.target;
                CityGeoZone geoZone = (CityGeoZone) this.item;
                int previous = adapter.selectedPosition;
                if (previous >= 0 && previous < adapter.cities.size()) {
                    adapter.cities.get(previous).setSelected(false);
                    adapter.notifyItemChanged(previous);
                }
                geoZone.setSelected(true);
                adapter.selectedPosition = this.position;
                adapter.notifyItemChanged(this.position);
                // The sheet keeps the tapped city; its done button (disabled until a city is tapped) applies it.
                CityChooserDialogFragment chooser = (CityChooserDialogFragment) adapter.listener;
                chooser.selectedZone = geoZone;
                if (chooser.binding != null) chooser.binding.btnDone.setEnabled(true);
                return;
            }
            case 2: {
                CitiesRideChargesAdapter adapter = (CitiesRideChargesAdapter) this.target;
                Geozone city = (Geozone) this.item;
                int previous = adapter.selectedPosition;
                if (previous >= 0 && previous < adapter.cities.size()) {
                    ((Geozone) adapter.cities.get(previous)).setSelected(false);
                    adapter.notifyItemChanged(previous);
                }
                city.setSelected(true);
                adapter.selectedPosition = this.position;
                adapter.notifyItemChanged(this.position);
                // This sheet has no done button: the tapped city goes to the host and the sheet closes.
                ChooseCityDialogFragment sheet = (ChooseCityDialogFragment) adapter.listener;
                if (sheet.citySelectListener != null) {
                    sheet.citySelectListener.onCitySelected(city.getGeozoneName());
                }
                sheet.dismiss();
                return;
            }
            default: {
                ((TransactionItemListener) this.target).onTransactionClicked((TransactionV2) this.item);
            }
        }
    }
}
