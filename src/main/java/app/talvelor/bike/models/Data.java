/*
 * Wraps two lists parsed from the JSON keys countries and identity.
 */
package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    /**
     * Both lists start null and stay null when their key is absent, so callers must check before
     * iterating.
     */
    @SerializedName("countries")
    private List<Country> countries = null;
    @SerializedName("identity")
    private List<Identity> identity = null;

    public List<Country> getCountries() {
        return countries;
    }

    public List<Identity> getIdentity() {
        return identity;
    }

    public void setCountries(List<Country> countries) {
        this.countries = countries;
    }

    public void setIdentity(List<Identity> identity) {
        this.identity = identity;
    }
}
