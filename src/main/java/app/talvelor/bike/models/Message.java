/*
 * Holds a block of text: a color code, a heading, a title and two descriptions, read by Gson from
 * keys of the same names. KeepAndButtonModel carries one as its message, and any key missing from
 * the JSON leaves its field null.
 */
package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

public class Message {
    @SerializedName("colorCode")
    private String colorCode;
    /**
     * The key description_1 fills description1, and description_2 fills description2.
     */
    @SerializedName("description_1")
    private String description1;
    @SerializedName("description_2")
    private String description2;
    @SerializedName("heading")
    private String heading;
    @SerializedName("title")
    private String title;

    public String getColorCode() {
        return colorCode;
    }

    public String getDescription1() {
        return description1;
    }

    public String getDescription2() {
        return description2;
    }

    public String getHeading() {
        return heading;
    }

    public String getTitle() {
        return title;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public void setDescription1(String description1) {
        this.description1 = description1;
    }

    public void setDescription2(String description2) {
        this.description2 = description2;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
