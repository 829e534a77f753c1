/*
 * Pairs each station-screen state with a fixed code: a lowercase string for TokenPopupState and an
 * int from -1 to 6 for YMaxStationState. Callers read the code with getState() and can list the
 * constants with getEntries().
 */
package app.talvelor.bike.appConstants;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Event states of the battery-swap station screens. The two enums were top-level files named
 * EventConstantsNew$TokenPopupState / EventConstantsNew$YMaxStationState (their binary names);
 * their Kotlin callers use them as nested classes of EventConstantsNew, as here.
 */
public final class EventConstantsNew {
    /**
     * Private, so the class is only a holder for the two enums.
     */
    private EventConstantsNew() {
    }

    public enum TokenPopupState {
      GET_TOKEN("get_token"),
      BATTERY_UNAVAILABLE("battery_unavailable"),
      MAX_STATION_CLOSED("max_station_closed"),
      NOT_IN_MAX_STATION_RANGE("not_in_max_station_range"),
      /**
       * This code is not the constant's lowercased name, so look states up by getState(), never by
       * name().
       */
      JOIN_WAITLIST("join_waiting"),
      CHECK_IN("check_in"),
      WAIT_LIST_TOKEN("wait_list_token"),
      ACTIVE_TOKEN("active_token");
  
      /**
       * Built once at class load from values(), so getEntries() returns the same list, in
       * declaration order.
       */
      private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
      private final String state;

      TokenPopupState(String state) {
        this.state = state;
      }

      public final String getState() {
        return this.state;
      }

      public static EnumEntries<TokenPopupState> getEntries() {
        return $ENTRIES;
      }
    }

    public enum YMaxStationState {
      /**
       * Codes are offset from ordinal(): ENABLED has ordinal 1 but state 0, so never use ordinal()
       * as the code.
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

      YMaxStationState(int state) {
        this.state = state;
      }

      public final int getState() {
        return this.state;
      }

      public static EnumEntries<YMaxStationState> getEntries() {
        return $ENTRIES;
      }
    }
}
