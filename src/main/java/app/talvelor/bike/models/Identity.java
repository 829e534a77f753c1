/*
 * Holds a card's identity as Gson reads it from JSON: an Integer cardID and a String cardType,
 * each under a key of the same name. Either one stays null when its key is absent.
 */
package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

public class Identity {


    @SerializedName("cardID")
    private Integer cardID;
    @SerializedName("cardType")
    private String cardType;

    public Integer getCardID() {
        return cardID;
    }


    public String getCardType() {
        return cardType;
    }


    public void setCardID(Integer cardID) {
        this.cardID = cardID;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }


}
