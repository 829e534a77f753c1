package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One file attached to a FreshDesk reply; only its link is read. Serializable because the reply
 * that holds it is.
 */
public class Attachment implements Serializable {

    @SerializedName("attachment_url")
    private String attachmentUrl;

    public String getAttachmentUrl() {
        return attachmentUrl;
    }
}
