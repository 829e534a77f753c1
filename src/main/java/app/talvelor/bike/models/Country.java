/*
 * Holds one country entry read from JSON by Gson, exposing its alpha2 value, code and name as
 * plain strings through getters and setters.
 */
package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Country implements Serializable {
    /**
     * Any key missing from the JSON leaves its field null.
     */
    @SerializedName("alpha2")
    private String alpha2;
    @SerializedName("code")
    private String code;
    @SerializedName("name")
    private String name;

    public String getAlpha2() {
        return alpha2;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setAlpha2(String alpha2) {
        this.alpha2 = alpha2;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
