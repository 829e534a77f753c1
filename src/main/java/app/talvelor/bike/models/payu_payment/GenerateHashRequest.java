/*
 * Holds one mutable string, hash_data, for a hash request. The constructor sets it, and the getter
 * and setter read and replace it.
 */
package app.talvelor.bike.models.payu_payment;

public final class GenerateHashRequest {
    public static final int $stable = 8;
    private String hash_data;

    public GenerateHashRequest(String hash_data) {
        this.hash_data = hash_data;
    }

    public final String getHash_data() {
        return this.hash_data;
    }

    public final void setHash_data(String hash_data) {
        this.hash_data = hash_data;
    }
}
