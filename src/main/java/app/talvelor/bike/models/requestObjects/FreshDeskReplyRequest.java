/*
 * A reply request that adds the ticket id and the reply text to what BaseRequest carries; it is
 * filled through setters and serialized under the JSON keys below.
 */
package app.talvelor.bike.models.requestObjects;

import com.google.gson.annotations.SerializedName;

/** A user's reply on a Freshdesk ticket (FreshDeskRepliesFragment sends it with Api.sendReply). */
public class FreshDeskReplyRequest extends BaseRequest {

    /**
     * Boxed, so it stays null until setTicketId is called.
     */
    @SerializedName("ticket_id")
    private Integer ticketId;

    @SerializedName("reason")
    private String reason;

    public FreshDeskReplyRequest() {
    }

    public Integer getTicketId() {
        return ticketId;
    }

    public void setTicketId(Integer ticketId) {
        this.ticketId = ticketId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
