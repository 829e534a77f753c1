package app.talvelor.bike.roomDb.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One of the top questions (table faq_top_question) that the help screen shows first, as the server sends them.
 */
@Entity(tableName = "faq_top_question")
public class Faq_top_question {
    @PrimaryKey
    private int id;
    private String text;
    private int cat_id;
    private int priority;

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

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

}
