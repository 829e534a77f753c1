/*
 * Maps one entry of a past-rides list from JSON through Gson, holding time, amount, penalty, bike
 * details and usage time. Apart from getters and setters, only compareTo carries logic, and it
 * looks at id alone.
 */
package app.talvelor.bike.models.pastRide;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class PastRideData implements Comparable, Cloneable {

    @SerializedName("timestamp")
    private long timestamp;

    @SerializedName("saver_pack_rides")
    private int saver_pack_rides;

    @SerializedName("penalty")
    private double penalty;

    @SerializedName("bike_category")
    private String bikeCategory;

    /**
     * Boxed, so it is null when the JSON omits id, and unboxing getId() into an int would then
     * throw.
     */
    @SerializedName("id")
    private Integer id;

    @SerializedName("bike_name")
    private String bikeName;
    @SerializedName("amount")
    private double amount;

    @SerializedName("usage_time")
    private String usageTime;

    public double getAmount() {
        return amount;
    }

    public String getBikeCategory() {
        return bikeCategory;
    }

    public String getBikeName() {
        return bikeName;
    }

    public Integer getId() {
        return id;
    }

    public double getPenalty() {
        return penalty;
    }

    public int getSaver_pack_rides() {
        return saver_pack_rides;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getUsageTime() {
        return usageTime;
    }

    /**
     * Takes an int that is widened into the double field, so values set here are whole numbers;
     * fractional amounts arrive only through deserialization. setPenalty works the same way.
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBikeCategory(String bikeCategory) {
        this.bikeCategory = bikeCategory;
    }

    public void setBikeName(String bikeName) {
        this.bikeName = bikeName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPenalty(int penalty) {
        this.penalty = penalty;
    }

    public void setSaver_pack_rides(int saver_pack_rides) {
        this.saver_pack_rides = saver_pack_rides;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUsageTime(String usageTime) {
        this.usageTime = usageTime;
    }

    /**
     * Returns 0 when both ids are equal and 1 otherwise, never a negative value; Objects.equals
     * makes two null ids count as equal. For ids 5 and 5 the result is 0, for 5 and 7 it is 1, and
     * for 7 and 5 it is also 1. An argument that is not a PastRideData throws ClassCastException,
     * and a null one throws NullPointerException.
     */
    @Override
    public int compareTo(Object o) {
        return Objects.equals(((PastRideData) o).id, id) ? 0 : 1;
    }
}
