package app.talvelor.bike.models.requestObjects;

import com.google.gson.annotations.SerializedName;

/**
 * Request body recording whether the user accepted the licence agreement.
 */
public class LicenceAgreementRequest extends BaseRequest {

    /**
     * Method to return status of terms and conditions whether accepted or not
     *
     * @return hasAgreedToAgreement
     */
    public boolean isHasAgreedToAgreement() {
        return hasAgreedToAgreement;
    }

    /**
     * Method to set status of whether user has agreed to the terms and condition
     *
     * @param hasAgreedToAgreement true/false
     */
    public void setHasAgreedToAgreement(boolean hasAgreedToAgreement) {
        this.hasAgreedToAgreement = hasAgreedToAgreement;
    }

    /**
     * Starts as false, so the request says not agreed unless the setter is called with true.
     */
    @SerializedName("hasAgreedToAgreement")
    private boolean hasAgreedToAgreement=false;
}
