/*
 * Models a satisfaction-rating record with ids, a nested Ratings object, timestamps and free-text
 * feedback, each mapped to a JSON key by Gson. Every id is a boxed Long, so a key absent from the
 * JSON leaves its field null. The timestamps are kept as the raw strings received, and nothing
 * here parses them.
 */
package app.talvelor.bike.models.requestObjects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SatisfactionRating extends BaseRequest implements Serializable {

    @SerializedName("id")
    private Long id;

    @SerializedName("ticket_id")
    private Long ticketId;

    @SerializedName("user_id")
    private Long userId;

    @SerializedName("agent_id")
    private Long agentId;

    @SerializedName("group_id")
    private Long groupId;

    @SerializedName("survey_id")
    private Long surveyId;

    /**
     * Gson fills this from the nested ratings object; if that key is missing it is null, so
     * getRatings().getDefaultQuestion() needs a null check first.
     */
    @SerializedName("ratings")
    private Ratings ratings;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("feedback")
    private String feedback;

    public Long getAgentId() {
        return agentId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getFeedback() {
        return feedback;
    }

    public Long getGroupId() {
        return groupId;
    }

    public Long getId() {
        return id;
    }

    /**
     * Returns the held Ratings instance itself, so changes made through it are seen by this
     * record.
     */
    public Ratings getRatings() {
        return ratings;
    }

    public Long getSurveyId() {
        return surveyId;
    }

    public Long getTicketId() {
        return ticketId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Long getUserId() {
        return userId;
    }

    public void setAgentId(Long agentId) {
        this.agentId = agentId;
    }

    /**
     * Takes any string; no timestamp format is checked.
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRatings(Ratings ratings) {
        this.ratings = ratings;
    }

    public void setSurveyId(Long surveyId) {
        this.surveyId = surveyId;
    }

    public void setTicketId(Long ticketId) {
        this.ticketId = ticketId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
