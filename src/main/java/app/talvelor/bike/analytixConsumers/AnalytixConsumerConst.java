/*
 * Names three analytics consumers, each declared with a lowercase string, and exposes them as a
 * Kotlin EnumEntries list built once at class load.
 */
package app.talvelor.bike.analytixConsumers;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AnalytixConsumerConst {
  Facebook("facebook"),
  Firebase("firebase"),
  MoEngange("moengage");

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  AnalytixConsumerConst(String str) {
  }

  public static EnumEntries<AnalytixConsumerConst> getEntries() {
    return $ENTRIES;
  }
}
