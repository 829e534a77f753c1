/*
 * Handles a tap on an address suggestion row. It takes the row's current adapter position, reads
 * the address at that index from the owning adapter's list, and passes its coordinates, address,
 * name and place ID to the adapter's listener.
 */
package app.talvelor.bike.ui.searchYulu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.talvelor.bike.models.gmapsresponse.AutoSuggestAddressAndLocation;

import com.google.android.gms.maps.model.LatLng;

public final class SuggestionClickListener implements View.OnClickListener {

  public final AddressSearchResultAdapter.ViewHolder viewHolder;

  public SuggestionClickListener(AddressSearchResultAdapter.ViewHolder viewHolder) {
    this.viewHolder = viewHolder;
  }

  @Override
  public final void onClick(View v) {
    final int ITEM_TYPE = AddressSearchResultAdapter.ViewHolder.ITEM_TYPE;
    // The position is read at click time, so a recycled holder reports the item it shows now
    // rather than the one it was first bound to.
    if (viewHolder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
    // the adapter that owns this holder
    AddressSearchResultAdapter viewHolderBase = (AddressSearchResultAdapter) viewHolder.getBindingAdapter();
    // Each field is looked up in addresses separately; a NO_POSITION click, -1 during a layout
    // change, has returned above.
    viewHolderBase.listener.onAddressSelected(
                    new LatLng(viewHolderBase.addresses.get(viewHolder.getBindingAdapterPosition()).getLatitude(), viewHolderBase.addresses.get(viewHolder.getBindingAdapterPosition()).getLongitude()),
                    viewHolderBase.addresses.get(viewHolder.getBindingAdapterPosition()).getPlaceAddress(),
                    viewHolderBase.addresses.get(viewHolder.getBindingAdapterPosition()).getPlaceName(),
                    viewHolderBase.addresses.get(viewHolder.getBindingAdapterPosition()).getPlaceID());
  }

}
