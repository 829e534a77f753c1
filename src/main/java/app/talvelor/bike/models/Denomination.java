/*
 * Describes a denomination by slug, attribute and currency, with its values given as a list of
 * strings from the value key.
 */
package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Denomination {
    @SerializedName("slug")
    private String slug;
    @SerializedName("attribute")
    private String attribute;
    /**
     * The strings are kept unparsed. The list starts null and stays null if the key is missing,
     * while an empty JSON array gives an empty list.
     */
    @SerializedName("value")
    private List<String> value = null;
    @SerializedName("currency")
    private String currency;

    public String getAttribute() {
        return attribute;
    }

    public String getCurrency() {
        return currency;
    }

    public String getSlug() {
        return slug;
    }

    public List<String> getValue() {
        return value;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setValue(List<String> value) {
        this.value = value;
    }
}
