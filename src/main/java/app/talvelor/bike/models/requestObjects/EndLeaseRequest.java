/*
 * Request body ending a lease, carrying an assessment request id, a position and an order id under
 * JSON keys. assessmentRequestId is a boxed Long left null until set. latitude, longitude and
 * orderId are primitives, so they go out as 0 when unset.
 */
package app.talvelor.bike.models.requestObjects;

import com.google.gson.annotations.SerializedName;

public class EndLeaseRequest extends BaseRequest {

    @SerializedName("assessment_request_id")
    private Long assessmentRequestId;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("order_id")
    private int orderId;

    public Long getAssessmentRequestId() {
        return assessmentRequestId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setAssessmentRequestId(Long assessmentRequestId) {
        this.assessmentRequestId = assessmentRequestId;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
