/*
 * Bundles a current position, a destination, source and destination zone coordinates, a private
 * flag, a zone id, an address and a journey id for confirming a destination zone. All twelve
 * values come in through the constructor and can be replaced by setters. writeToParcel writes them
 * in constructor-parameter order: eight doubles, two ints, a string and an int. The Creator reads
 * them back in that order straight into the constructor. No field carries @SerializedName, so
 * under Gson's default naming the field names themselves are the JSON keys.
 */
package app.talvelor.bike.models.requestObjects;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConfirmDestinationZoneRequest extends BaseRequest {
    public static final Parcelable.Creator<ConfirmDestinationZoneRequest> CREATOR = new ConfirmDestinationZoneRequest.Creator();
    public static final int $stable = 8;
    private String address;
    private double destination_latitude;
    private double destination_longitude;
    private double destination_zone_latitude;
    private double destination_zone_longitude;
    /**
     * journey_id is an int here, whereas CouponApplyRequest and CanUserPauseRequest hold
     * journey_id as a String.
     */
    private int is_private;
    private int journey_id;
    private double latitude;
    private double longitude;
    private double source_zone_latitude;
    private double source_zone_longitude;
    private int zone_id;

    /**
     * The parameter order is current position, destination, source zone, destination zone,
     * is_private, zone_id, address, journey_id, which is not the field declaration order, and the
     * parcel format follows it. Eight doubles sit side by side, and is_private comes just before
     * zone_id with the same int type. Swapping two of them in a call therefore compiles and
     * silently mixes the values.
     */
    public ConfirmDestinationZoneRequest(double latitude, double longitude, double destination_latitude, double destination_longitude, double source_zone_latitude, double source_zone_longitude, double destination_zone_latitude, double destination_zone_longitude, int is_private, int zone_id, String address, int journey_id) {
        super();
        this.latitude = latitude;
        this.longitude = longitude;
        this.destination_latitude = destination_latitude;
        this.destination_longitude = destination_longitude;
        this.source_zone_latitude = source_zone_latitude;
        this.source_zone_longitude = source_zone_longitude;
        this.destination_zone_latitude = destination_zone_latitude;
        this.destination_zone_longitude = destination_zone_longitude;
        this.is_private = is_private;
        this.zone_id = zone_id;
        this.address = address;
        this.journey_id = journey_id;
    }

    public final String getAddress() {
        return this.address;
    }

    public final double getDestination_latitude() {
        return this.destination_latitude;
    }

    public final double getDestination_longitude() {
        return this.destination_longitude;
    }

    public final double getDestination_zone_latitude() {
        return this.destination_zone_latitude;
    }

    public final double getDestination_zone_longitude() {
        return this.destination_zone_longitude;
    }

    public final int getJourney_id() {
        return this.journey_id;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final double getSource_zone_latitude() {
        return this.source_zone_latitude;
    }

    public final double getSource_zone_longitude() {
        return this.source_zone_longitude;
    }

    public final int getZone_id() {
        return this.zone_id;
    }

    /**
     * The accessor pair for is_private is is_private() and set_private(int), not the get/set form
     * the other fields use.
     */
    public final int is_private() {
        return this.is_private;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setDestination_latitude(double destination_latitude) {
        this.destination_latitude = destination_latitude;
    }

    public final void setDestination_longitude(double destination_longitude) {
        this.destination_longitude = destination_longitude;
    }

    public final void setDestination_zone_latitude(double destination_zone_latitude) {
        this.destination_zone_latitude = destination_zone_latitude;
    }

    public final void setDestination_zone_longitude(double destination_zone_longitude) {
        this.destination_zone_longitude = destination_zone_longitude;
    }

    public final void setJourney_id(int journey_id) {
        this.journey_id = journey_id;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public final void setSource_zone_latitude(double source_zone_latitude) {
        this.source_zone_latitude = source_zone_latitude;
    }

    public final void setSource_zone_longitude(double source_zone_longitude) {
        this.source_zone_longitude = source_zone_longitude;
    }

    public final void setZone_id(int zone_id) {
        this.zone_id = zone_id;
    }

    public final void set_private(int is_private) {
        this.is_private = is_private;
    }

    /**
     * Parcel stores values by position with no names, so this write order must match
     * createFromParcel's read order and the constructor's parameter order exactly. A reordered
     * write shifts every later value. For example, writing zone_id before is_private would swap
     * those two ints on the reading side with no error, and moving address ahead of a double would
     * make the reader fail or read garbage.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeDouble(this.latitude);
        parcel.writeDouble(this.longitude);
        parcel.writeDouble(this.destination_latitude);
        parcel.writeDouble(this.destination_longitude);
        parcel.writeDouble(this.source_zone_latitude);
        parcel.writeDouble(this.source_zone_longitude);
        parcel.writeDouble(this.destination_zone_latitude);
        parcel.writeDouble(this.destination_zone_longitude);
        parcel.writeInt(this.is_private);
        parcel.writeInt(this.zone_id);
        // address may be null; Parcel's writeString and readString carry a null through as null.
        parcel.writeString(this.address);
        parcel.writeInt(this.journey_id);
    }

    public static final class Creator implements Parcelable.Creator<ConfirmDestinationZoneRequest> {
        @Override
        public ConfirmDestinationZoneRequest createFromParcel(Parcel parcel) {
            // Java evaluates the twelve read calls left to right, so the first readDouble becomes
            // latitude and the final readInt becomes journey_id, mirroring writeToParcel.
            return new ConfirmDestinationZoneRequest(parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readInt());
        }

        @Override
        public ConfirmDestinationZoneRequest[] newArray(int size) {
            return new ConfirmDestinationZoneRequest[size];
        }
    }
}
