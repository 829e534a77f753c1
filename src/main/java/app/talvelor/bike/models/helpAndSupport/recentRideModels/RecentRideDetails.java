/*
 * Describes one past ride for help and support screens. It is an immutable value that Gson builds
 * from JSON and that Android can pass through a Parcel, for example in an Intent. Its Parcelable
 * support relies on one rule: writeToParcel writes the fields in exactly the order in which
 * Creator reads them back as constructor arguments. Gson reads the snake_case keys, and the
 * getters expose the same names.
 */
package app.talvelor.bike.models.helpAndSupport.recentRideModels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class RecentRideDetails implements Parcelable {
    public static final int $stable = 0;
    @SerializedName("bike_category")
    private final int bike_category;
    @SerializedName("amount")
    private final double amount;
    @SerializedName("bike_name")
    private final String bike_name;
    @SerializedName("date")
    private final int date;
    @SerializedName("journey_id")
    private final int journey_id;
    @SerializedName("ride_status")
    private final String ride_status;
    @SerializedName("saver_pack_rides")
    private final String saver_pack_rides;
    @SerializedName("saver_money_amount")
    private final int saver_money_amount;
    @SerializedName("timestamp")
    private final long timestamp;
    @SerializedName("usage_time")
    private final int usage_time;
    @SerializedName("penalty")
    private final int penalty;
    @SerializedName("cat_id")
    private final int catId;
    /**
     * Android finds the Parcelable factory by this exact field name CREATOR, so it must stay
     * public, static and named so.
     */
    public static final Parcelable.Creator<RecentRideDetails> CREATOR = new Creator();

    /**
     * The parameter order here must match the read order in createFromParcel; swapping two int
     * parameters would still compile but silently exchange their values.
     */
    public RecentRideDetails(int bikeCategory, double amount, String bikeName, int date, int journeyId, String rideStatus, String saverPackRides, int saverMoneyAmount, long timestamp, int usageTime, int penalty, int catId) {
        this.bike_category = bikeCategory;
        this.amount = amount;
        this.bike_name = bikeName;
        this.date = date;
        this.journey_id = journeyId;
        this.ride_status = rideStatus;
        this.saver_pack_rides = saverPackRides;
        this.saver_money_amount = saverMoneyAmount;
        this.timestamp = timestamp;
        this.usage_time = usageTime;
        this.penalty = penalty;
        this.catId = catId;
    }

    public final double getAmount() {
        return this.amount;
    }

    public final int getBike_category() {
        return this.bike_category;
    }

    public final String getBike_name() {
        return this.bike_name;
    }

    public final int getCatId() {
        return this.catId;
    }

    public final int getDate() {
        return this.date;
    }

    public final int getJourney_id() {
        return this.journey_id;
    }

    public final int getPenalty() {
        return this.penalty;
    }

    public final String getRide_status() {
        return this.ride_status;
    }

    public final int getSaver_money_amount() {
        return this.saver_money_amount;
    }

    public final String getSaver_pack_rides() {
        return this.saver_pack_rides;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final int getUsage_time() {
        return this.usage_time;
    }

    @Override
    public int describeContents() {
        // 0 states that no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write sequence is int, double, String, int, int, String, String, int, long, int,
        // int, int. For example, bike_category goes first and catId last, and createFromParcel
        // reads them in the same order. Adding a field means appending a write here and a matching
        // read there.
        parcel.writeInt(this.bike_category);
        parcel.writeDouble(this.amount);
        // writeString accepts null, so a missing bike_name, ride_status or saver_pack_rides goes
        // through the parcel and comes back as null.
        parcel.writeString(this.bike_name);
        parcel.writeInt(this.date);
        parcel.writeInt(this.journey_id);
        parcel.writeString(this.ride_status);
        parcel.writeString(this.saver_pack_rides);
        parcel.writeInt(this.saver_money_amount);
        parcel.writeLong(this.timestamp);
        parcel.writeInt(this.usage_time);
        parcel.writeInt(this.penalty);
        parcel.writeInt(this.catId);
    }

    public static final class Creator implements Parcelable.Creator<RecentRideDetails> {
        @Override
        public final RecentRideDetails createFromParcel(Parcel parcel) {
            // Java evaluates arguments from left to right, so each read call lines up with the
            // parameter in the same position. For example, the first readInt gives bikeCategory,
            // readDouble gives amount, and the last readInt gives catId.
            return new RecentRideDetails(parcel.readInt(), parcel.readDouble(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readLong(), parcel.readInt(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public final RecentRideDetails[] newArray(int size) {
            // The slots start as null; Android fills them when it reads a parcelled array.
            return new RecentRideDetails[size];
        }
    }
}
