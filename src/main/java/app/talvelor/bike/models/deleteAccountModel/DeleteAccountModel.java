/*
 * A final class with no instance state, holding only a constant of 0.
 */
package app.talvelor.bike.models.deleteAccountModel;

public final class DeleteAccountModel {
    public static final int $stable = 0;
}
