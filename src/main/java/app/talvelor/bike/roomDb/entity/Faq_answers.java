package app.talvelor.bike.roomDb.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One FAQ answer (table faq_answers) to the question question_id.
 */
@Entity(tableName = "faq_answers")
public class Faq_answers {
    @PrimaryKey
    private int id;
    private String text;
    private int question_id;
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

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

}
