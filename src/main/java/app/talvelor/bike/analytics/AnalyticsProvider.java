/*
 * Lists the analytics providers and exposes them as a Kotlin EnumEntries list built once from
 * values().
 */
package app.talvelor.bike.analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AnalyticsProvider {
  FIREBASE,
  MIXPANEL;
  
  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<AnalyticsProvider> getEntries() {
    return $ENTRIES;
  }
}
