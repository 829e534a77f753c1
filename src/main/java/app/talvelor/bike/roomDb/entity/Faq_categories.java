package app.talvelor.bike.roomDb.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One FAQ category (a row of table faq_categories, as the server sends it): a top-level category has parent_id 0; has_sub_categories and has_questions are 1 or 0.
 */
@Entity(tableName = "faq_categories")
public class Faq_categories implements Parcelable {
    @PrimaryKey
    private int id;
    private String text;
    private int parent_id;
    private String icon_url;
    private int has_sub_categories;
    private int has_questions;
    private int priority;

    public Faq_categories() {
    }

    @Ignore
    protected Faq_categories(Parcel in) {
        id = in.readInt();
        text = in.readString();
        parent_id = in.readInt();
        icon_url = in.readString();
        has_sub_categories = in.readInt();
        has_questions = in.readInt();
        priority = in.readInt();
    }

    public static final Creator<Faq_categories> CREATOR = new Creator<Faq_categories>() {
        @Override
        public Faq_categories createFromParcel(Parcel in) {
            return new Faq_categories(in);
        }

        @Override
        public Faq_categories[] newArray(int size) {
            return new Faq_categories[size];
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
        dest.writeInt(parent_id);
        dest.writeString(icon_url);
        dest.writeInt(has_sub_categories);
        dest.writeInt(has_questions);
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

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public int getHas_sub_categories() {
        return has_sub_categories;
    }

    public void setHas_sub_categories(int has_sub_categories) {
        this.has_sub_categories = has_sub_categories;
    }

    public int getHas_questions() {
        return has_questions;
    }

    public void setHas_questions(int has_questions) {
        this.has_questions = has_questions;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

}
