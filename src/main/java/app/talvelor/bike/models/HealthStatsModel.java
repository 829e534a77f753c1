/*
 * Wraps a JSON reply as a status code and a HealthStatusData body. Both are null when absent and
 * are read and replaced through plain accessors.
 */
package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

public class HealthStatsModel {

    @SerializedName("data")
    private HealthStatusData data;
    @SerializedName("status")
    private Integer status;

    public HealthStatusData getData() {
        return data;
    }

    public Integer getStatus() {
        return status;
    }

    public void setData(HealthStatusData data) {
        this.data = data;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
