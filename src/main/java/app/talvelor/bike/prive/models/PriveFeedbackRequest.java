/*
 * Request body for feedback on an order, extending BaseRequest. It carries order_id, rating and
 * description, which Gson writes under the annotated keys.
 */
package app.talvelor.bike.prive.models;

import app.talvelor.bike.models.requestObjects.BaseRequest;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PriveFeedbackRequest extends BaseRequest implements Serializable {

    /**
     * order_id is a boxed Integer so it can stay null, while rating is a primitive that defaults
     * to 0.
     */
    @SerializedName("order_id")
    private Integer order_id;

    @SerializedName("rating")
    private int rating;

    @SerializedName("description")
    private String description;

    public String getDescription() {
        return description;
    }

    public Integer getOrder_id() {
        return order_id;
    }

    public int getRating() {
        return rating;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOrder_id(Integer order_id) {
        this.order_id = order_id;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }
}
