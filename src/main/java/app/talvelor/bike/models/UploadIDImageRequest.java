/*
 * Request body, extending BaseRequest and Java-serializable, that sends a list of NationalIDCard
 * entries under the JSON key "images" instead of the field's own name.
 */
package app.talvelor.bike.models;

import app.talvelor.bike.models.requestObjects.BaseRequest;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UploadIDImageRequest extends BaseRequest implements Serializable {

    public List<NationalIDCard> getNationalIDCards() {
        return nationalIDCards;
    }

    public void setNationalIDCards(List<NationalIDCard> nationalIDCards) {
        this.nationalIDCards = nationalIDCards;
    }

    @SerializedName("images")
    private List<NationalIDCard> nationalIDCards;
}
