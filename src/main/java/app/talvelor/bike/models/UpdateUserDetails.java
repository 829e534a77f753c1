package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

/**
 * The rider's name and email as sent to update the profile.
 */
public class UpdateUserDetails {
    @SerializedName("name")
    private String name;
    @SerializedName("surname")
    private String surname;
    @SerializedName("email")
    private String email;

    public void setName(String name) {
        this.name = name;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
