/*
 * Declares a single analytics constant with a string argument and exposes the constants as a
 * Kotlin EnumEntries list built once from values().
 */
package app.talvelor.bike.analytixConsumers;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AnalytixConstants {
  Integration("integration");
  
  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  AnalytixConstants(String str) {
  }

  public static EnumEntries<AnalytixConstants> getEntries() {
    return $ENTRIES;
  }
}
