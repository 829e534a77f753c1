/*
 * Holds one flag, read from the showImage key.
 */
package app.talvelor.bike.models.billingPlans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NoOperation implements Serializable {
    /**
     * A missing key leaves the default false.
     */
    @SerializedName("showImage")
    private boolean showImage;

    public boolean isShowImage() {
        return showImage;
    }

    public void setShowImage(boolean showImage) {
        this.showImage = showImage;
    }
}
