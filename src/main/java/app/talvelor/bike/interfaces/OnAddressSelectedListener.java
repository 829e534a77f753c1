package app.talvelor.bike.interfaces;

import com.google.android.gms.maps.model.LatLng;

/**
 * Callback that receives a chosen address as coordinates, two text lines and a pincode.
 */
public interface OnAddressSelectedListener {
    void onAddressSelected(LatLng addressLatLng, String addressLine1, String addressLine2, String pincode);
}
