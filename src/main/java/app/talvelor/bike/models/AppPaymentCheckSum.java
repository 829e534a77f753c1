/*
 * Gson model for four strings read from the keys merchantId, base64, transactionId and checksum,
 * each left null when its key is absent. The class stores them as received, without checking or
 * transforming them.
 */
package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppPaymentCheckSum implements Serializable {
    @SerializedName("merchantId")
    private String merchantId;
    /**
     * Holds the text exactly as sent; nothing here decodes it, so callers receive the encoded
     * string.
     */
    @SerializedName("base64")
    private String base64;
    @SerializedName("transactionId")
    private String transactionId;
    @SerializedName("checksum")
    private String checksum;

    public String getMerchantId() {
        return merchantId;
    }

    public String getBase64() {
        return base64;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }
}
