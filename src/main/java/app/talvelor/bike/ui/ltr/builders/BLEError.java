/*
 * Lists the ways a Bluetooth Low Energy operation can fail and exposes them as a Kotlin
 * EnumEntries list.
 */
package app.talvelor.bike.ui.ltr.builders;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BLEError {
   TIME_OUT,
   COMMAND_ERR,
   NOT_FOUND,
   BLUETOOTH_DISABLED,
   COMMAND_INVALID_DATA,
   COMMAND_INVALID_STATE,
   SCAN_ERROR,
   UNKNOWN;
   private static final EnumEntries<BLEError> $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries<BLEError> getEntries() {
      return $ENTRIES;
   }
}
