package app.talvelor.bike.prive.models;

import com.google.android.gms.maps.model.LatLng;

/**
 * Where a premium ride picks the rider up: the address shown and its position.
 */
public class PrivePickUpLocation {

    private String address;
    private LatLng latLng;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }
}
