package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

/**
 * One identity document type the rider can upload for KYC, with its upload status (0 new, 1
 * pending, 2 completed, 3 rejected, else re-upload) and the card's field rules.
 */
public class UserIdentity {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("status")
    private int status;
    @SerializedName("disabled")
    private boolean disabled;
    @SerializedName("nic_properties")
    private NicProperties nicProperties;
    @SerializedName("sub_title")
    private String subTitle;

    /** Line under the title in the identity list (userKyc/IdentityVerificationAdapter). */
    public String getSubTitle() {
        return subTitle;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }

    public boolean getDisabled() {
        return disabled;
    }

    public NicProperties getNicProperties() {
        return nicProperties;
    }
}
