/*
 * Wraps one int id, sent under the JSON key "nat_card_id", for a status lookup; left unset, it is
 * 0.
 */
package app.talvelor.bike.models.requestObjects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FetchIdCardStatusRequest extends BaseRequest implements Serializable {

    @SerializedName("nat_card_id")
    private int nat_card_id;

    public int getNat_card_id() {
        return nat_card_id;
    }

    public void setNat_card_id(int nat_card_id) {
        this.nat_card_id = nat_card_id;
    }
}
