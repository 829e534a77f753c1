/*
 * Carries a chosen destination (coordinates, place name and address), the zone a trip starts from
 * and a vehicle type between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order, because a Parcel holds
 * no field names.
 */
package app.talvelor.bike.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.talvelor.bike.models.zonesAndBikesResponse.ZoneDetailV2;

public final class DestinationAddressAndSourceZoneModel implements Parcelable {

    public static final int $stable = 8;
    /**
     * Android looks up this static field by the name CREATOR when unparceling, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<DestinationAddressAndSourceZoneModel> CREATOR = new DestinationAddressAndSourceZoneModel.Creator();

    private double destinationLatitude;
    private double destinationLongitude;
    private String destinationPlaceName;
    private String destinationAddress;
    private ZoneDetailV2 sourceZone;
    private int vehicleType;

    public DestinationAddressAndSourceZoneModel(
        double latitude,
        double longitude,
        String placeName,
        String address,
        ZoneDetailV2 sourceZone,
        int vehicleType
    ) {
        destinationLatitude = latitude;
        destinationLongitude = longitude;
        destinationPlaceName = placeName;
        destinationAddress = address;
        this.sourceZone = sourceZone;
        this.vehicleType = vehicleType;
    }

    public final String getDestinationAddress() {
        return destinationAddress;
    }

    public final double getDestinationLatitude() {
        return destinationLatitude;
    }

    public final double getDestinationLongitude() {
        return destinationLongitude;
    }

    public final String getDestinationPlaceName() {
        return destinationPlaceName;
    }

    public final ZoneDetailV2 getSourceZone() {
        return sourceZone;
    }

    public final int getVehicleType() {
        return vehicleType;
    }

    public final void setDestinationAddress(String address) {
        destinationAddress = address;
    }

    public final void setDestinationLatitude(double latitude) {
        destinationLatitude = latitude;
    }

    public final void setDestinationLongitude(double longitude) {
        destinationLongitude = longitude;
    }

    public final void setDestinationPlaceName(String placeName) {
        destinationPlaceName = placeName;
    }

    public final void setSourceZone(ZoneDetailV2 zoneDetailV2) {
        sourceZone = zoneDetailV2;
    }

    public final void setVehicleType(int type) {
        vehicleType = type;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(destinationLatitude);
        dest.writeDouble(destinationLongitude);
        dest.writeString(destinationPlaceName);
        dest.writeString(destinationAddress);
        // The zone may be null, so an int flag comes before it: 1 followed by the zone's own
        // parcel data, or 0 alone. For example, a null zone followed by vehicleType 2 writes 0
        // then 2.
        ZoneDetailV2 zoneDetailV2 = sourceZone;
        if (zoneDetailV2 != null) {
            dest.writeInt(1);
            zoneDetailV2.writeToParcel(dest, flags);
        } else {
            dest.writeInt(0);
        }
        // This is written last, so the reader must take it after the zone flag and any zone data.
        dest.writeInt(vehicleType);
    }

    public static final class Creator implements Parcelable.Creator<DestinationAddressAndSourceZoneModel> {
        @Override
        public final DestinationAddressAndSourceZoneModel createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so these reads follow the write order. That
            // order is two doubles, two strings, the zone flag, the zone only when the flag is
            // nonzero, and then the vehicle type.
            return new DestinationAddressAndSourceZoneModel(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() == 0 ? null : ZoneDetailV2.CREATOR.createFromParcel(parcel),
                parcel.readInt()
            );
        }

        @Override
        public final DestinationAddressAndSourceZoneModel[] newArray(int size) {
            return new DestinationAddressAndSourceZoneModel[size];
        }
    }
}
