/*
 * Holds a title, a subtitle and a FreeSwapsCount object read from the title, sub_title and
 * free_swaps JSON keys through Gson.
 */
package app.talvelor.bike.models.responseobjects;

import com.google.gson.annotations.SerializedName;

public class FreeSwapsResponseObject {

    @SerializedName("title")
    private String title;
    @SerializedName("sub_title")
    private String subTitle;
    /**
     * Null when the free_swaps key is absent, so check it before reading the nested count.
     */
    @SerializedName("free_swaps")
    private FreeSwapsCount freeSwapsCount;

    public FreeSwapsResponseObject() {
    }

    public FreeSwapsCount getFreeSwapsCount() {
        return freeSwapsCount;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setFreeSwapsCount(FreeSwapsCount freeSwapsCount) {
        this.freeSwapsCount = freeSwapsCount;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
