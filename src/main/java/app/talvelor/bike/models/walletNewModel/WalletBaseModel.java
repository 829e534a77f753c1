package app.talvelor.bike.models.walletNewModel;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the wallet-summary call: its status and the summary under "data".
 */
public class WalletBaseModel {

    @SerializedName("status")
    private int status;

    @SerializedName("data")
    private WalletSummaryData data;

    public int getStatus() {
        return status;
    }

    public WalletSummaryData getData() {
        return data;
    }
}
