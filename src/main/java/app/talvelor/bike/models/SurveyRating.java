/*
 * Request body for a survey answer that Gson writes with the keys feedback, ratings and ticketId
 * alongside the fields inherited from BaseRequest; it is also Java-serializable.
 */
package app.talvelor.bike.models;

import app.talvelor.bike.models.requestObjects.BaseRequest;
import app.talvelor.bike.models.requestObjects.Ratings;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SurveyRating extends BaseRequest implements Serializable {

    @SerializedName("feedback")
    private String feedback;

    public Ratings getRatings() {
        return ratings;
    }

    public void setRatings(Ratings ratings) {
        this.ratings = ratings;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    @SerializedName("ratings")
    private Ratings ratings;

    /**
     * ticketId has only a setter here, so it is set for sending and never read back through this
     * class.
     */
    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    @SerializedName("ticketId")
    private String ticketId;

    public String getFeedback() {
        return feedback;
    }

}
