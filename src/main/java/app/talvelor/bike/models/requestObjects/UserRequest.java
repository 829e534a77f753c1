/*
 * Carries a user's password, email, phone, country code, user type and extra data as Gson-mapped
 * strings on top of the BaseRequest fields, with plain getters and setters and no validation.
 */
package app.talvelor.bike.models.requestObjects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserRequest extends BaseRequest implements Serializable {
    @SerializedName("password")
    private String password = null;
    @SerializedName("email")
    private String email = null;
    @SerializedName("phone")
    private String phone = null;
    @SerializedName("phoneCountryCode")
    private String phoneCountryCode = null;
    @SerializedName("userType")
    private String userType = null;
    @SerializedName("extraUserData")
    private String extraUserData = null;
    @SerializedName("os_type")
    private String os_type = "android";

    public UserRequest() {
    }

    public String getEmail() {
        return email;
    }

    public String getExtraUserData() {
        return extraUserData;
    }

    public String getOs_type() {
        return os_type;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneCountryCode() {
        return phoneCountryCode;
    }

    public String getUserType() {
        return userType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExtraUserData(String extraUserData) {
        this.extraUserData = extraUserData;
    }

    public void setOs_type(String os_type) {
        this.os_type = os_type;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneCountryCode(String phoneCountryCode) {
        this.phoneCountryCode = phoneCountryCode;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
