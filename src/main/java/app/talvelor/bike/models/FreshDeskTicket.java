/*
 * Maps one ticket record from JSON through Gson, binding each field to the key named in its
 * @SerializedName. Plain getters and setters neither check nor convert values. Status, priority
 * and source stay raw Integer codes, timestamps stay raw strings, and several keys whose shape
 * varies are kept as Object. The class implements Serializable, and customFields holds a separate
 * nested mapped object.
 */
package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FreshDeskTicket implements Serializable {

    /**
     * Object fields take whatever JSON type arrives through Gson: null, a String, a Double for any
     * number, a Boolean, a map or a list. Cast only after checking the type.
     */
    @SerializedName("associated_tickets_count")
    private Object associatedTicketsCount;

    @SerializedName("association_type")
    private Object associationType;

    /**
     * List fields start null and stay null if the key is absent, while an empty JSON array gives
     * an empty list.
     */
    @SerializedName("cc_emails")
    private List<String> ccEmails = null;

    @SerializedName("company_id")
    private Object companyId;

    /**
     * Kept as the raw received string. dueBy, frDueBy and updatedAt are likewise never parsed
     * here.
     */
    @SerializedName("created_at")
    private String createdAt;

    /**
     * Gson maps the nested JSON object into CustomFields. The field is null when the key is
     * absent.
     */
    @SerializedName("custom_fields")
    private CustomFields customFields;

    @SerializedName("description")
    private String description;

    @SerializedName("description_text")
    private String descriptionText;

    @SerializedName("due_by")
    private String dueBy;

    @SerializedName("email_config_id")
    private Object emailConfigId;

    @SerializedName("fr_due_by")
    private String frDueBy;

    /**
     * Boolean fields are boxed, so an absent key reads as null rather than false. Unboxing such a
     * value throws NullPointerException.
     */
    @SerializedName("fr_escalated")
    private Boolean frEscalated;

    @SerializedName("fwd_emails")
    private List<Object> fwdEmails = null;

    /**
     * Long, so ids beyond the int range still parse; requesterId and responderId are the same.
     */
    @SerializedName("group_id")
    private Long groupId;

    /**
     * Integer, unlike the Long ids here. A JSON number above 2147483647 makes Gson fail the whole
     * parse with a JsonSyntaxException.
     */
    @SerializedName("id")
    private Integer id;

    @SerializedName("is_escalated")
    private Boolean isEscalated;

    /**
     * priority, status and source hold raw numeric codes, and this class gives them no meaning.
     */
    @SerializedName("priority")
    private Integer priority;

    @SerializedName("product_id")
    private Object productId;

    @SerializedName("reply_cc_emails")
    private List<String> replyCcEmails = null;

    @SerializedName("requester_id")
    private Long requesterId;

    @SerializedName("responder_id")
    private Long responderId;

    @SerializedName("source")
    private Integer source;

    @SerializedName("spam")
    private Boolean spam;

    @SerializedName("status")
    private Integer status;

    @SerializedName("subject")
    private String subject;

    /**
     * Elements are Object, so each tag may come through as a String, a Double or a map.
     */
    @SerializedName("tags")
    private List<Object> tags = null;

    @SerializedName("ticket_cc_emails")
    private List<String> ticketCcEmails = null;

    /**
     * Object here, so it may arrive as null, a list or any other JSON value.
     */
    @SerializedName("to_emails")
    private Object toEmails;

    @SerializedName("type")
    private String type;

    @SerializedName("updated_at")
    private String updatedAt;

    public Object getAssociatedTicketsCount() {
        return associatedTicketsCount;
    }

    public Object getAssociationType() {
        return associationType;
    }

    public List<String> getCcEmails() {
        return ccEmails;
    }

    public Object getCompanyId() {
        return companyId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public CustomFields getCustomFields() {
        return customFields;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public String getDueBy() {
        return dueBy;
    }

    public Object getEmailConfigId() {
        return emailConfigId;
    }

    public String getFrDueBy() {
        return frDueBy;
    }

    public Boolean getFrEscalated() {
        return frEscalated;
    }

    public List<Object> getFwdEmails() {
        return fwdEmails;
    }

    public Long getGroupId() {
        return groupId;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getIsEscalated() {
        return isEscalated;
    }

    public Integer getPriority() {
        return priority;
    }

    public Object getProductId() {
        return productId;
    }

    public List<String> getReplyCcEmails() {
        return replyCcEmails;
    }

    public Long getRequesterId() {
        return requesterId;
    }

    public Long getResponderId() {
        return responderId;
    }

    public Integer getSource() {
        return source;
    }

    public Boolean getSpam() {
        return spam;
    }

    public Integer getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }

    public List<Object> getTags() {
        return tags;
    }

    public List<String> getTicketCcEmails() {
        return ticketCcEmails;
    }

    public Object getToEmails() {
        return toEmails;
    }

    public String getType() {
        return type;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setAssociatedTicketsCount(Object associatedTicketsCount) {
        this.associatedTicketsCount = associatedTicketsCount;
    }

    public void setAssociationType(Object associationType) {
        this.associationType = associationType;
    }

    public void setCcEmails(List<String> ccEmails) {
        this.ccEmails = ccEmails;
    }

    public void setCompanyId(Object companyId) {
        this.companyId = companyId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCustomFields(CustomFields customFields) {
        this.customFields = customFields;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public void setDueBy(String dueBy) {
        this.dueBy = dueBy;
    }

    public void setEmailConfigId(Object emailConfigId) {
        this.emailConfigId = emailConfigId;
    }

    public void setFrDueBy(String frDueBy) {
        this.frDueBy = frDueBy;
    }

    public void setFrEscalated(Boolean frEscalated) {
        this.frEscalated = frEscalated;
    }

    public void setFwdEmails(List<Object> fwdEmails) {
        this.fwdEmails = fwdEmails;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsEscalated(Boolean isEscalated) {
        this.isEscalated = isEscalated;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public void setProductId(Object productId) {
        this.productId = productId;
    }

    public void setReplyCcEmails(List<String> replyCcEmails) {
        this.replyCcEmails = replyCcEmails;
    }

    public void setRequesterId(Long requesterId) {
        this.requesterId = requesterId;
    }

    public void setResponderId(Long responderId) {
        this.responderId = responderId;
    }

    public void setSource(Integer source) {
        this.source = source;
    }

    public void setSpam(Boolean spam) {
        this.spam = spam;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTags(List<Object> tags) {
        this.tags = tags;
    }

    public void setTicketCcEmails(List<String> ticketCcEmails) {
        this.ticketCcEmails = ticketCcEmails;
    }

    public void setToEmails(Object toEmails) {
        this.toEmails = toEmails;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }


}
