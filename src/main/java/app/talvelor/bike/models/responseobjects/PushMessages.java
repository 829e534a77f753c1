/*
 * Gson-mapped content of a push message: text for the title, heading and button label, image
 * references, a learn-more link, a raw display-params string and two numeric settings. Gson fills
 * the fields by their annotated keys and every field has a plain getter and setter. Serializable,
 * so an instance can be handed on as one value.
 */
package app.talvelor.bike.models.responseobjects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PushMessages implements Serializable
{

    @SerializedName("title")
    private String title;
    @SerializedName("heading")
    private String heading;

    /**
     * The initializer runs because Gson builds the object through the implicit no-argument
     * constructor. The label therefore stays "Explore" when the JSON has no txt_read_more key.
     */
    @SerializedName("txt_read_more")
    private String txtReadMore = "Explore";

    @SerializedName("bg_image")
    private String bgImage;

    @SerializedName("logo_image")
    private String logoImage;

    @SerializedName("icon_image")
    private String iconImage;

    @SerializedName("learn_more_url")
    private String learnMoreUrl;

    /**
     * This key is camelCase while the others are snake_case; the annotation must match the JSON
     * exactly. The field is boxed, so it is null when the key is absent.
     */
    @SerializedName("sendOperationsOn")
    private Integer sendOperationsOn;

    /**
     * Kept as one raw String; nothing in this class parses the colour or background values inside
     * it.
     */
    @SerializedName("display_params")
    private String displayParamsColorAndBackground;

    /**
     * Primitive int, so it is 0 when the key is absent, unlike the boxed sendOperationsOn, which
     * becomes null.
     */
    @SerializedName("show_by_default")
    private int showByDefault;


    public String getBgImage() {
        return bgImage;
    }

    public String getDisplayParamsColorAndBackground() {
        return displayParamsColorAndBackground;
    }

    public String getHeading() {
        return heading;
    }

    public String getIconImage() {
        return iconImage;
    }

    public String getLearnMoreUrl() {
        return learnMoreUrl;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public Integer getSendOperationsOn() {
        return sendOperationsOn;
    }

    public int getShowByDefault() {
        return showByDefault;
    }

    public String getTitle() {
        return title;
    }

    public String getTxtReadMore() {
        return txtReadMore;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public void setDisplayParamsColorAndBackground(String displayParamsColorAndBackground) {
        this.displayParamsColorAndBackground = displayParamsColorAndBackground;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setIconImage(String iconImage) {
        this.iconImage = iconImage;
    }

    public void setLearnMoreUrl(String learnMoreUrl) {
        this.learnMoreUrl = learnMoreUrl;
    }

    public void setLogoImage(String logoImage) {
        this.logoImage = logoImage;
    }

    public void setSendOperationsOn(Integer sendOperationsOn) {
        this.sendOperationsOn = sendOperationsOn;
    }

    public void setShowByDefault(int showByDefault) {
        this.showByDefault = showByDefault;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTxtReadMore(String txtReadMore) {
        this.txtReadMore = txtReadMore;
    }
}
