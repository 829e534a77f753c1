/*
 * Wraps the JSON array under key data as a list of IssueListResponse items. If the key is absent,
 * the list is null rather than empty.
 */
package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IssueResponse {
    @SerializedName("data")
    private List<IssueListResponse> issueListResponses;

    public List<IssueListResponse> getIssueListResponses() {
        return issueListResponses;
    }

    public void setIssueListResponses(List<IssueListResponse> issueListResponses) {
        this.issueListResponses = issueListResponses;
    }


}
