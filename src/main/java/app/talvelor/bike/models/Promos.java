package app.talvelor.bike.models;

/**
 * A promotion label shown on a transaction: its text and its kind (0 free credit, 1 saver money,
 * others as the list sets them).
 */
public class Promos {
    private String text;
    private int type;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
