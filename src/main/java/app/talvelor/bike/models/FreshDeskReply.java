/*
 * Maps one reply record from JSON through Gson, binding each field to the key in its
 * @SerializedName. Plain getters and setters expose the fields with no checks or conversion. The
 * class implements Serializable, so instances can be passed wherever Java serialization is used.
 * Timestamps stay as the raw strings received, ids stay Long, and values with an open-ended shape
 * are kept as Object.
 */
package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FreshDeskReply implements Serializable {

    @SerializedName("body")
    private String body;

    @SerializedName("body_text")
    private String bodyText;

    @SerializedName("category")
    private Integer category;

    /**
     * Kept as the raw text received. No date parsing happens in this class, and updatedAt is
     * handled the same way.
     */
    @SerializedName("created_at")
    private String createdAt;

    /**
     * Typed Object, so Gson fills it with whatever JSON type arrives: null, a String, a Double for
     * any number, a Boolean, a map for an object or a list for an array. Callers must check the
     * type before casting.
     */
    @SerializedName("email_failure_count")
    private Object emailFailureCount;

    @SerializedName("from_email")
    private String fromEmail;

    @SerializedName("id")
    private Long id;

    /**
     * The default false holds when the key is absent, because Gson runs the implicit no-arg
     * constructor. An explicit JSON null still replaces it with null.
     */
    @SerializedName("incoming")
    private Boolean incoming = false;

    /**
     * Object like emailFailureCount, so it needs the same type check before use;
     * sourceAdditionalInfo works the same way.
     */
    @SerializedName("outgoing_failures")
    private Object outgoingFailures;

    /**
     * private is a Java keyword, so the field is named _private and the annotation binds it to the
     * JSON key.
     */
    @SerializedName("private")
    private Boolean _private;

    @SerializedName("source")
    private Integer source;

    @SerializedName("source_additional_info")
    private Object sourceAdditionalInfo;

    @SerializedName("support_email")
    private String supportEmail;

    @SerializedName("ticket_id")
    private Long ticketId;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("user_id")
    private Long userId;

    /**
     * List fields start null and stay null when their key is missing, while an empty JSON array
     * gives an empty list. Callers must handle both cases.
     */
    @SerializedName("to_emails")
    private List<String> toEmails = null;

    @SerializedName("cc_emails")
    private List<String> ccEmails = null;

    /**
     * Elements are Object, so each entry may come through as a String, a Double, a map or another
     * Gson-mapped type.
     */
    @SerializedName("bcc_emails")
    private List<Object> bccEmails = null;

    @SerializedName("replied_to")
    private List<Object> replied_to = null;

    /**
     * Gson maps each element of the JSON array to an Attachment.
     */
    @SerializedName("attachments")
    private List<Attachment> attachments = null;

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public List<Object> getBccEmails() {
        return bccEmails;
    }

    public String getBody() {
        return body;
    }

    public String getBodyText() {
        return bodyText;
    }

    public Integer getCategory() {
        return category;
    }

    public List<String> getCcEmails() {
        return ccEmails;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Object getEmailFailureCount() {
        return emailFailureCount;
    }

    public String getFromEmail() {
        return fromEmail;
    }

    public Long getId() {
        return id;
    }

    public Boolean getIncoming() {
        return incoming;
    }

    public Object getOutgoingFailures() {
        return outgoingFailures;
    }

    public Boolean getPrivate() {
        return _private;
    }

    public List<Object> getReplied_to() {
        return replied_to;
    }

    public Integer getSource() {
        return source;
    }

    public Object getSourceAdditionalInfo() {
        return sourceAdditionalInfo;
    }

    public String getSupportEmail() {
        return supportEmail;
    }

    public Long getTicketId() {
        return ticketId;
    }

    public List<String> getToEmails() {
        return toEmails;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public Long getUserId() {
        return userId;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public void setBccEmails(List<Object> bccEmails) {
        this.bccEmails = bccEmails;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setBodyText(String bodyText) {
        this.bodyText = bodyText;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public void setCcEmails(List<String> ccEmails) {
        this.ccEmails = ccEmails;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEmailFailureCount(Object emailFailureCount) {
        this.emailFailureCount = emailFailureCount;
    }

    public void setFromEmail(String fromEmail) {
        this.fromEmail = fromEmail;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIncoming(Boolean incoming) {
        this.incoming = incoming;
    }

    public void setOutgoingFailures(Object outgoingFailures) {
        this.outgoingFailures = outgoingFailures;
    }

    public void setPrivate(Boolean _private) {
        this._private = _private;
    }

    public void setReplied_to(List<Object> replied_to) {
        this.replied_to = replied_to;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public void setSourceAdditionalInfo(Object sourceAdditionalInfo) {
        this.sourceAdditionalInfo = sourceAdditionalInfo;
    }

    public void setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
    }

    public void setTicketId(Long ticketId) {
        this.ticketId = ticketId;
    }

    public void setToEmails(List<String> toEmails) {
        this.toEmails = toEmails;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
