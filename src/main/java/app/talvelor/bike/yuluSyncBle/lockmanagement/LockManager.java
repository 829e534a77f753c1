/*
 * Holds the detected lock type, which stays UNKNOWN until something assigns the public field.
 */
package app.talvelor.bike.yuluSyncBle.lockmanagement;

public final class LockManager {

    public LockType lockType = LockType.UNKNOWN;

    public final LockType getLockType() {
        return this.lockType;
    }
}
