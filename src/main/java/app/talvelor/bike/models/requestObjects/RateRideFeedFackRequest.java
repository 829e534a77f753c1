/*
 * Holds a ride rating and improvement feedback, which Gson turns into JSON under the key named on
 * each field. The two lists and the description are optional and stay null until set. Rating and
 * bikeGroup are primitives and are always written, so an untouched request carries rating 0 and
 * bike_group -1.
 */
package app.talvelor.bike.models.requestObjects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RateRideFeedFackRequest extends BaseRequest implements Serializable {
    @SerializedName("rating")
    private int rating;

    @SerializedName("key_to_improve")
    private List<String> keyToImprove=null;

    @SerializedName("other_issues_to_improve")
    private List<Integer> otherIssuesToImprove=null;

    @SerializedName("journey_id")
    private Long journeyId;

    @SerializedName("bike_id")
    private Long bikeId;

    @SerializedName("description")
    private String description;

    /**
     * Starts at -1 rather than 0, so a caller that never calls setBikeGroup sends -1 under
     * bike_group.
     */
    @SerializedName( "bike_group")
    private int bikeGroup=-1;

    public int getBikeGroup() {
        return bikeGroup;
    }

    public Long getBikeId() {
        return bikeId;
    }

    public String getDescription() {
        return description;
    }

    public Long getJourneyId() {
        return journeyId;
    }

    public List<String> getKeyToImprove() {
        return keyToImprove;
    }

    public List<Integer> getOtherIssuesToImprove() {
        return otherIssuesToImprove;
    }

    public int getRating() {
        return rating;
    }

    public void setBikeGroup(int bikeGroup) {
        this.bikeGroup = bikeGroup;
    }

    public void setBikeId(Long bikeId) {
        this.bikeId = bikeId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setJourneyId(Long journeyId) {
        this.journeyId = journeyId;
    }

    /**
     * Stores the caller's list itself, not a copy, so items added to that list afterwards also
     * appear in this request.
     */
    public void setKeyToImprove(List<String> keyToImprove) {
        this.keyToImprove = keyToImprove;
    }

    public void setOtherIssuesToImprove(List<Integer> otherIssuesToImprove) {
        this.otherIssuesToImprove = otherIssuesToImprove;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }
}
