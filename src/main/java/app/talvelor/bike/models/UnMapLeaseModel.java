/*
 * Request body, extending BaseRequest, that Gson writes with a free-text comment and an int
 * reservation_id.
 */
package app.talvelor.bike.models;

import app.talvelor.bike.models.requestObjects.BaseRequest;

import com.google.gson.annotations.SerializedName;

public class UnMapLeaseModel extends BaseRequest {

    @SerializedName("comment")
    private String comment;

    public String getComment() {
        return comment;
    }

    public int getReservationId() {
        return reservationId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setReservationId(int reservationId) {
        this.reservationId = reservationId;
    }

    /**
     * Primitive int, so an unset reservation is written as 0 instead of being left out of the
     * JSON.
     */
    @SerializedName("reservation_id")
    private int reservationId;



}
