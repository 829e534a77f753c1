/*
 * Pairs a text read from the JSON key name with an int read from the key timeInterval. It is
 * Serializable, so it can travel through Java serialization.
 */
package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PauseQuickTimeModel implements Serializable {
    @SerializedName("name")
    private String timeIntervalText;

    public String getTimeIntervalText() {
        return timeIntervalText;
    }

    public int getTimeIntervalVal() {
        return timeIntervalVal;
    }

    public void setTimeIntervalText(String timeIntervalText) {
        this.timeIntervalText = timeIntervalText;
    }

    public void setTimeIntervalVal(int timeIntervalVal) {
        this.timeIntervalVal = timeIntervalVal;
    }

    /**
     * Declared after the accessors but mapped the same way; a missing timeInterval key leaves it
     * at 0.
     */
    @SerializedName("timeInterval")
    private int timeIntervalVal;
}
