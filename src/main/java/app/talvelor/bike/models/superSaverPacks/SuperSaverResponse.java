/*
 * Gson target for a reply that carries message and status strings plus a data array parsed as
 * SaverCardData items.
 */
package app.talvelor.bike.models.superSaverPacks;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SuperSaverResponse {

    public SuperSaverResponse() {
    }

    @SerializedName("message")
    private String message;

    /**
     * Stays null when the data key is missing or null, so callers must null-check before
     * iterating; an empty JSON array gives an empty list.
     */
    @SerializedName("data")
    private List<SaverCardData> saverCardDataList;

    @SerializedName("status")
    private String status;

    public String getMessage() {
        return message;
    }

    public List<SaverCardData> getSaverCardDataList() {
        return saverCardDataList;
    }

    public String  getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSaverCardDataList(List<SaverCardData> saverCardDataList) {
        this.saverCardDataList = saverCardDataList;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
