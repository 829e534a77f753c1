/*
 * Shows address suggestions as a vertical list, one row per entry, with the place name above its
 * address. Every row is inflated from a single layout and bound by ButterKnife in the holder. Each
 * holder gets its click listener once, when it is created. The list passed in is stored by
 * reference, so the caller changes what is shown by editing that list and notifying the adapter.
 */
package app.talvelor.bike.ui.searchYulu;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.R;
import app.talvelor.bike.customView.tooltip.CommonUtils;
import app.talvelor.bike.interfaces.OnAddressSelectedListener;
import app.talvelor.bike.models.gmapsresponse.AutoSuggestAddressAndLocation;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class AddressSearchResultAdapter extends RecyclerView.Adapter<AddressSearchResultAdapter.ViewHolder> {
    public final List<AutoSuggestAddressAndLocation> addresses;
    public final OnAddressSelectedListener listener;

    /**
     * The raw ArrayList is kept without a copy; its elements are cast to
     * AutoSuggestAddressAndLocation only when a row is bound.
     */
    public AddressSearchResultAdapter(ArrayList predictions, OnAddressSelectedListener listener) {
        this.addresses = predictions;
        this.listener = listener;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtils.inflateLayout(parent, R.layout.item_address_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return addresses.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public static final int ITEM_TYPE = 0;

        @BindView(R.id.tvAddress)
        protected AppCompatTextView tvAddress;

        @BindView(R.id.tvDescription)
        protected AppCompatTextView tvDescription;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The click listener is attached once per holder at creation and is not replaced when
            // the holder is bound to another position.
            itemView.setOnClickListener(new SuggestionClickListener(this));
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        // Each text is set only when its value is non-null, with leading and trailing whitespace
        // trimmed; a null value leaves that view untouched.
        if (((AutoSuggestAddressAndLocation) addresses.get(position)).getPlaceName() != null) {
            holder.tvAddress.setText((((AutoSuggestAddressAndLocation) addresses.get(position)).getPlaceName().trim()));
        }
        if (((AutoSuggestAddressAndLocation) addresses.get(position)).getPlaceAddress() != null) {
            holder.tvDescription.setText((((AutoSuggestAddressAndLocation) addresses.get(position)).getPlaceAddress().trim()));
        }

    }
}
