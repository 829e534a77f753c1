/*
 * Unwraps the JSON object under the key data into an AppPaymentCheckSum; when data is missing or
 * null, the getter returns null. Serialization works because the nested type is Serializable too.
 */
package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppPaymentResponse implements Serializable {
    @SerializedName("data")
    private AppPaymentCheckSum appPaymentCheckSum;
    public AppPaymentCheckSum getAppPaymentCheckSum() {
        return appPaymentCheckSum;
    }

    public void setAppPaymentCheckSum(AppPaymentCheckSum appPaymentCheckSum) {
        this.appPaymentCheckSum = appPaymentCheckSum;
    }
}
