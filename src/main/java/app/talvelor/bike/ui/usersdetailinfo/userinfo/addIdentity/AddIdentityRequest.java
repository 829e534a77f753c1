package app.talvelor.bike.ui.usersdetailinfo.userinfo.addIdentity;

/**
 * Body of the identity update: the card ("type-number") and where the rider is. It is sent as
 * JSON, encrypted.
 */
public class AddIdentityRequest {
    private String nat_id_1;
    private String latitude;
    private String longitude;

    public String getNat_id_1() {
        return nat_id_1;
    }

    public void setNat_id_1(String nat_id_1) {
        this.nat_id_1 = nat_id_1;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "AddIdentityRequest{nat_id_1='" + nat_id_1 + "', latitude='" + latitude + "', longitude='" + longitude + "'}";
    }
}
