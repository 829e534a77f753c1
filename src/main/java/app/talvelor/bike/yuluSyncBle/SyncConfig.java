/*
 * A singleton with no state; its private constructor makes instance its only object.
 */
package app.talvelor.bike.yuluSyncBle;

public final class SyncConfig {

  public static final SyncConfig instance = new SyncConfig();

  private SyncConfig() {}
}
