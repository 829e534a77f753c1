/*
 * Names payment options for analytics, each declared with an uppercase code string; getEntries
 * returns a Kotlin EnumEntries list built once from values() in declaration order.
 */
package app.talvelor.bike.analytixConsumers;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AnalytixPGCons {
  Payment("PAYMENT"),
  Paytm("PAYTM"),
  GooglePay("GOOGLE_PAY"),
  Card("DEBIT_CREDIT_CARD"),
  Netbanking("NETBANKING");
  
  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  AnalytixPGCons(String str) {
  }

  public static EnumEntries<AnalytixPGCons> getEntries() {
    return $ENTRIES;
  }
}
