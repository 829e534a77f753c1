package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the resume-journey call; callers treat status 200 as resumed.
 */
public class ResumeJourneyResponse {

    @SerializedName("status")
    private int status;

    public int getStatus() {
        return status;
    }
}
