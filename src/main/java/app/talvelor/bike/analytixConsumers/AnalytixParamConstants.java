/*
 * Names user profile fields for analytics, each declared with a lowercase key string; getEntries
 * returns a Kotlin EnumEntries list of all six, built once at class load.
 */
package app.talvelor.bike.analytixConsumers;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AnalytixParamConstants {
  Id("id"),
  Name("name"),
  Surname("surname"),
  Email("email"),
  Phone("phone"),
  HashId("hash_id");
  
  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  AnalytixParamConstants(String str) {
  }

  public static EnumEntries<AnalytixParamConstants> getEntries() {
    return $ENTRIES;
  }
}
