package app.talvelor.bike.appConstants;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EventConstantsNew$YMaxStationState {
  /**
   * Codes start at -1, so ordinal() is always one higher than state; use getState() for the value
   * sent or compared.
   */
  INACTIVE(-1),
  ENABLED(0),
  CLOSED(1),
  FAR_AWAY(2),
  ENOUGH_BATTERY(3),
  BREAK_TIME(4),
  NO_BATTERIES(5),
  OVERUSE_DISTANCE(6);
  
  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final int state;

  EventConstantsNew$YMaxStationState(int i) {
    this.state = i;
  }

  public final int getState() {
    return this.state;
  }

  public static EnumEntries<EventConstantsNew$YMaxStationState> getEntries() {
    return $ENTRIES;
  }
}
