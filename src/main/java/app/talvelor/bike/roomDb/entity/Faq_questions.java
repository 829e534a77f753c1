package app.talvelor.bike.roomDb.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One FAQ question (table faq_questions) of the category cat_id; bike_category is the bike type it is for (0: all) and keywords the words that search matches.
 */
@Entity(tableName = "faq_questions")
public class Faq_questions implements Parcelable {
    @PrimaryKey
    private int id;
    private String text;
    private int cat_id;
    private int bike_category;
    private String keywords;
    private int priority;

    public Faq_questions() {
    }

    @Ignore
    protected Faq_questions(Parcel in) {
        id = in.readInt();
        text = in.readString();
        cat_id = in.readInt();
        bike_category = in.readInt();
        keywords = in.readString();
        priority = in.readInt();
    }

    public static final Creator<Faq_questions> CREATOR = new Creator<Faq_questions>() {
        @Override
        public Faq_questions createFromParcel(Parcel in) {
            return new Faq_questions(in);
        }

        @Override
        public Faq_questions[] newArray(int size) {
            return new Faq_questions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(text);
        dest.writeInt(cat_id);
        dest.writeInt(bike_category);
        dest.writeString(keywords);
        dest.writeInt(priority);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getCat_id() {
        return cat_id;
    }

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }

    public int getBike_category() {
        return bike_category;
    }

    public void setBike_category(int bike_category) {
        this.bike_category = bike_category;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

}
