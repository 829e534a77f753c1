/*
 * Carries one nullable default_question value, which SatisfactionRating holds under its ratings
 * key; if the key is missing, the value stays null.
 */
package app.talvelor.bike.models.requestObjects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Ratings extends BaseRequest implements Serializable {

    @SerializedName("default_question")
    private Integer defaultQuestion;

    public Integer getDefaultQuestion() {
        return defaultQuestion;
    }

    public void setDefaultQuestion(Integer defaultQuestion) {
        this.defaultQuestion = defaultQuestion;
    }

}
