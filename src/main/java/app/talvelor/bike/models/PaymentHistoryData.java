package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model class to record the details of the Ecash Payment transaction
 */
public class PaymentHistoryData {

    /**
     * Gson fills this list from either "topUps" or "ecash", so both response shapes land in one
     * field. If both keys appear, the last one read wins.
     */
    @SerializedName(value = "topUps", alternate = "ecash")
    private List<PaymentHistory> historyList;

    /**
     * Returns null when neither key was present in the JSON.
     */
    public List<PaymentHistory> getHistoryList() {
        return historyList;
    }

    public void setHistoryList(List<PaymentHistory> historyList) {
        this.historyList = historyList;
    }
}
