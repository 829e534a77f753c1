package app.talvelor.bike.models;

/**
 * A bank the rider can pay from: its display name and its code for the payment gateway.
 */
public class Bank {
    public final String name;
    public final String code;

    public Bank(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
