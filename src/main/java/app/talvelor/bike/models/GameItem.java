/*
 * Pairs a rank value with a count, both mapped by Gson from rank_value and count.
 */
package app.talvelor.bike.models;

import com.google.gson.annotations.SerializedName;

public class GameItem {

    @SerializedName("rank_value")
    private int rankValue;

    @SerializedName("count")
    private int count;

    /**
     * With no no-arg constructor, Gson builds instances without calling this one, and absent keys
     * leave the fields at 0.
     */
    public GameItem(int rankValue, int count) {
        this.rankValue = rankValue;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public int getRankValue() {
        return rankValue;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setRankValue(int rankValue) {
        this.rankValue = rankValue;
    }
}
