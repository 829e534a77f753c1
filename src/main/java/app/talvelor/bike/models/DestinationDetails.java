/*
 * Holds destination and destination-zone details parsed from JSON and passes them between Android
 * components as a Parcelable. The parcel constructor and writeToParcel must keep one field order.
 * Each nullable Double is written as a presence byte, with the value following only when present.
 * Both directions catch any exception, print it and record it with Firebase Crashlytics instead of
 * throwing, so callers never see a parcel failure.
 */
package app.talvelor.bike.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.google.gson.annotations.SerializedName;

public class DestinationDetails implements Parcelable{

    /**
     * Android locates this CREATOR by name to rebuild instances, and it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<DestinationDetails> CREATOR = new Parcelable.Creator<DestinationDetails>() {
        @Override
        public DestinationDetails createFromParcel(Parcel source) {
            return new DestinationDetails(source);
        }

        @Override
        public DestinationDetails[] newArray(int size) {
            return new DestinationDetails[size];
        }
    };

    /**
     * The Doubles start at 0.0. Gson can build the object through the public no-arg constructor,
     * so a missing key leaves 0.0. These fields still accept null from the setters or from the
     * parcel.
     */
    @SerializedName("destination_lat")
    private Double destination_lat = 0.0;

    @SerializedName("destination_long")
    private Double destination_long = 0.0;

    @SerializedName("address")
    private String address;

    @SerializedName("destination_zone_lat")
    private Double destination_zone_lat = 0.0;
    @SerializedName("destination_zone_long")
    private Double destination_zone_long = 0.0;

    /**
     * This is a primitive long, so it has no presence byte and defaults to 0.
     */
    @SerializedName("destination_zone_id")
    private long destination_zone_id;

    @SerializedName("destination_address")
    private String destination_address;

    @SerializedName("destination_zone_name")
    private String destination_zone_name;

    @SerializedName("destination_time_to_reach")
    private Double destination_time_to_reach = 0.0;

    /**
     * The JSON key pop_up_text fills this differently named field.
     */
    @SerializedName("pop_up_text")
    private String destinationMisMatchedText;

    @SerializedName("vehicle_type")
    private int vehicle_type = 0;

    /**
     * With no initializer, this defaults to 0, just as vehicle_type does explicitly.
     */
    @SerializedName("is_private")
    private int is_private ;


    /**
     * Reads fields in exactly the order writeToParcel writes them. For each Double, a byte of 0
     * means null and nothing more is read; any other byte is followed by the double. For example,
     * bytes 1, then 12.5, then 0 give destination_lat 12.5 and destination_long null. If a read
     * throws, the fields not yet reached keep their initial values (0.0, 0 or null), and the
     * object is still returned.
     */
    public DestinationDetails(Parcel in) {
        try {
            if (in.readByte() == 0) {
                destination_lat = null;
            } else {
                destination_lat = in.readDouble();
            }
            if (in.readByte() == 0) {
                destination_long = null;
            } else {
                destination_long = in.readDouble();
            }
            // Strings need no presence byte, because Parcel.writeString and readString carry null
            // themselves.
            address = in.readString();
            if (in.readByte() == 0) {
                destination_zone_lat = null;
            } else {
                destination_zone_lat = in.readDouble();
            }
            if (in.readByte() == 0) {
                destination_zone_long = null;
            } else {
                destination_zone_long = in.readDouble();
            }
            destination_zone_id = in.readLong();
            destination_address = in.readString();
            destination_zone_name = in.readString();
            if (in.readByte() == 0) {
                destination_time_to_reach = null;
            } else {
                destination_time_to_reach = in.readDouble();
            }
            destinationMisMatchedText = in.readString();
            vehicle_type = in.readInt();
            is_private = in.readInt();
        }catch (Exception exception){
            exception.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(exception);
        }

    }

    /**
     * Leaves every field at its initializer: 0.0 for the Doubles, 0 for the ints and the long, and
     * null for the strings.
     */
    public DestinationDetails() {

    }

    public String getAddress() {
        return address;
    }

    public String getDestinationMisMatchedText() {
        return destinationMisMatchedText;
    }

    public String getDestination_address() {
        return destination_address;
    }

    public Double getDestination_lat() {
        return destination_lat;
    }

    public Double getDestination_long() {
        return destination_long;
    }

    public Double getDestination_time_to_reach() {
        return destination_time_to_reach;
    }

    public long getDestination_zone_id() {
        return destination_zone_id;
    }

    public Double getDestination_zone_lat() {
        return destination_zone_lat;
    }

    public Double getDestination_zone_long() {
        return destination_zone_long;
    }

    public String getDestination_zone_name() {
        return destination_zone_name;
    }

    public int getIs_private() {
        return is_private;
    }

    public int getVehicle_type() {
        return vehicle_type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDestinationMisMatchedText(String destinationMisMatchedText) {
        this.destinationMisMatchedText = destinationMisMatchedText;
    }

    public void setDestination_address(String destination_address) {
        this.destination_address = destination_address;
    }

    public void setDestination_lat(Double destination_lat) {
        this.destination_lat = destination_lat;
    }

    public void setDestination_long(Double destination_long) {
        this.destination_long = destination_long;
    }

    public void setDestination_time_to_reach(Double destination_time_to_reach) {
        this.destination_time_to_reach = destination_time_to_reach;
    }

    public void setDestination_zone_id(long destination_zone_id) {
        this.destination_zone_id = destination_zone_id;
    }

    public void setDestination_zone_lat(Double destination_zone_lat) {
        this.destination_zone_lat = destination_zone_lat;
    }

    public void setDestination_zone_long(Double destination_zone_long) {
        this.destination_zone_long = destination_zone_long;
    }

    public void setDestination_zone_name(String destination_zone_name) {
        this.destination_zone_name = destination_zone_name;
    }

    public void setIs_private(int is_private) {
        this.is_private = is_private;
    }

    public void setVehicle_type(int vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        try {
            // Writes 0 for null, or 1 followed by the value, which matches what the parcel
            // constructor checks.
            if (destination_lat == null) {
                dest.writeByte((byte) (0));
            } else {
                dest.writeByte((byte) (1));
                dest.writeDouble(destination_lat);
            }
            if (destination_long == null) {
                dest.writeByte((byte) (0));
            } else {
                dest.writeByte((byte) (1));
                dest.writeDouble(destination_long);
            }
            dest.writeString(address);
            if (destination_zone_lat == null) {
                dest.writeByte((byte) (0));
            } else {
                dest.writeByte((byte) (1));
                dest.writeDouble(destination_zone_lat);
            }
            if (destination_zone_long == null) {
                dest.writeByte((byte) (0));
            } else {
                dest.writeByte((byte) (1));
                dest.writeDouble(destination_zone_long);
            }
            // Primitive fields are written without a presence byte, so the reader must take them
            // unconditionally at the same position.
            dest.writeLong(destination_zone_id);
            dest.writeString(destination_address);
            dest.writeString(destination_zone_name);
            if (destination_time_to_reach == null) {
                dest.writeByte((byte) (0));
            } else {
                dest.writeByte((byte) (1));
                dest.writeDouble(destination_time_to_reach);
            }
            // The text, vehicle_type and is_private close the parcel, and the constructor reads
            // them last in this same order.
            dest.writeString(destinationMisMatchedText);
            dest.writeInt(vehicle_type);
            dest.writeInt(is_private);
        } catch (Exception exception){
            exception.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }
}
