/*
 * Holds three nullable Integers read from the JSON keys back, front and profile. It is
 * Serializable, so it can travel through Java serialization, and any key absent from the JSON
 * leaves its field null.
 */
package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NicProperties implements Serializable {
    @SerializedName("back")
    private Integer back;
    @SerializedName("front")
    private Integer front;
    @SerializedName("profile")
    private Integer profile;

    public Integer getBack() {
        return back;
    }

    public Integer getFront() {
        return front;
    }

    public Integer getProfile() {
        return profile;
    }

    public void setBack(Integer back) {
        this.back = back;
    }

    public void setFront(Integer front) {
        this.front = front;
    }

    public void setProfile(Integer profile) {
        this.profile = profile;
    }
}
