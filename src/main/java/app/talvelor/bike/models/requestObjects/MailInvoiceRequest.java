package app.talvelor.bike.models.requestObjects;

import android.annotation.SuppressLint;

import com.google.gson.annotations.SerializedName;

/**
 * Lint's ParcelCreator check is suppressed because this class declares no CREATOR of its own.
 */
@SuppressLint("ParcelCreator")
public class MailInvoiceRequest extends BaseRequest {

    /**
     * Method to return journey id of a particular journey (Method to identify journey for which invoice is needed)
     *
     * @return journeyId
     */
    public long getJourneyId() {
        return journeyId;
    }

    /**
     * Method to set journey id of a particular journey (Method to identify journey for which invoice is needed)
     *
     * @param journeyId journey id of particular journey for which invoice is needed
     */
    public void setJourneyId(long journeyId) {
        this.journeyId = journeyId;
    }

    /**
     * Primitive long, so a journey id that was never set is sent as 0.
     */
    @SerializedName("journeyId")
    private long journeyId;
}
