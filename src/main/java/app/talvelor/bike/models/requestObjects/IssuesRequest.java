/*
 * Collects the fields of an issue report into one object that Gson writes as JSON, from journey
 * and bike references through contact details to free text and attached URI strings. Setters store
 * their arguments as given, with no validation or copying.
 */
package app.talvelor.bike.models.requestObjects;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IssuesRequest extends BaseRequest {

    /**
     * The explicit null initialisers match Java's default, so journeyID and bike_name read null
     * until set.
     */
    @SerializedName("journey_id")
    private String journeyID = null;
    @SerializedName("bike_name")
    private String bike_name = null;
    @SerializedName("question_id")
    private String question_id;
    @SerializedName("report_type")
    private String report_type;
    /**
     * The JSON key is "issueList", although the field and its accessors are named keyToImprove;
     * renaming the field leaves the wire format alone, but changing the annotation does not.
     */
    @SerializedName("issueList")
    private List<Integer> keyToImprove;
    @SerializedName("address")
    private String address;
    /**
     * Primitive doubles, so an unset position reads as 0.0 rather than null.
     */
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("email")
    private String email;
    @SerializedName("subject")
    private String subject;
    @SerializedName("comments")
    private String comments;
    @SerializedName("uriList")
    private List<String> uriList;

    public String getAddress() {
        return address;
    }

    public String getBike_name() {
        return bike_name;
    }

    public String getComments() {
        return comments;
    }

    public String getEmail() {
        return email;
    }

    public String getJourneyID() {
        return journeyID;
    }

    public List<Integer> getKeyToImprove() {
        return keyToImprove;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public String getReport_type() {
        return report_type;
    }

    public String getSubject() {
        return subject;
    }

    public List<String> getUriList() {
        return uriList;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBike_name(String bike_name) {
        this.bike_name = bike_name;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setJourneyID(String journeyID) {
        this.journeyID = journeyID;
    }

    /**
     * Keeps the caller's list object itself, so later edits to that list change what this request
     * holds.
     */
    public void setKeyToImprove(List<Integer> keyToImprove) {
        this.keyToImprove = keyToImprove;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public void setReport_type(String report_type) {
        this.report_type = report_type;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * The same holds for uriList: the reference is stored, not copied, and null is accepted.
     */
    public void setUriList(List<String> uriList) {
        this.uriList = uriList;
    }
}
