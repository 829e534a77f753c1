package app.talvelor.bike.dialogs.bottomsheetDialogs;

/**
 * Closed set of bottom sheet kinds: the private constructor limits subclasses to those nested
 * here, each a singleton so callers compare by identity or instanceof.
 */
public abstract class BottomSheetType {

    private BottomSheetType(){}
    /**
     * Each nested type follows the same pattern: a final class, one shared INSTANCE, and a private
     * constructor so no second instance can exist. New kinds must copy this, or identity checks
     * against INSTANCE stop matching.
     */
    public final static class YULU_ONLY_HEADER extends BottomSheetType {
        public static final YULU_ONLY_HEADER INSTANCE = new YULU_ONLY_HEADER();

        private YULU_ONLY_HEADER() {
        }
    }

    public final static class YULU_COINS_DIALOG extends BottomSheetType {
        public static final YULU_COINS_DIALOG INSTANCE = new YULU_COINS_DIALOG();

        private YULU_COINS_DIALOG() {
        }
    }

    public final static class RIDE_WARNING_CONFIRM extends BottomSheetType {
        public static final RIDE_WARNING_CONFIRM INSTANCE = new RIDE_WARNING_CONFIRM();

        private RIDE_WARNING_CONFIRM() {
        }
    }

    public final static class PAY_AND_END_RIDE_CONFIRM extends BottomSheetType {
        public static final PAY_AND_END_RIDE_CONFIRM INSTANCE = new PAY_AND_END_RIDE_CONFIRM();

        private PAY_AND_END_RIDE_CONFIRM() {
        }
    }

    public final static class END_RIDE_CONFIRM extends BottomSheetType {
        public static final END_RIDE_CONFIRM INSTANCE = new END_RIDE_CONFIRM();

        private END_RIDE_CONFIRM() {
        }
    }

    public final static class PAUSE_RIDE_CONFIRM extends BottomSheetType {
        public static final PAUSE_RIDE_CONFIRM INSTANCE = new PAUSE_RIDE_CONFIRM();

        private PAUSE_RIDE_CONFIRM() {
        }
    }

    public final static class RESUME_RIDE_CONFIRM extends BottomSheetType {
        public static final RESUME_RIDE_CONFIRM INSTANCE = new RESUME_RIDE_CONFIRM();

        private RESUME_RIDE_CONFIRM() {
        }
    }

    public final static class BLUETOOTH_TURN_ON extends BottomSheetType {
        public static final BLUETOOTH_TURN_ON INSTANCE = new BLUETOOTH_TURN_ON();

        private BLUETOOTH_TURN_ON() {
        }
    }

    public final static class KYC_ALERT_DIALOG extends BottomSheetType {
        public static final KYC_ALERT_DIALOG INSTANCE = new KYC_ALERT_DIALOG();

        private KYC_ALERT_DIALOG() {
        }
    }

    public final static class PARK_AT_YULU_ZONE extends BottomSheetType {
        public static final PARK_AT_YULU_ZONE INSTANCE = new PARK_AT_YULU_ZONE();

        private PARK_AT_YULU_ZONE() {
        }
    }

    public final static class DESTINATION_MISMATCHED extends BottomSheetType {

        public static final DESTINATION_MISMATCHED INSTANCE = new DESTINATION_MISMATCHED();

        private DESTINATION_MISMATCHED() {
        }
    }

    public final static class RESERVATION_ALERT_DIALOG extends BottomSheetType {

        public static final RESERVATION_ALERT_DIALOG INSTANCE = new RESERVATION_ALERT_DIALOG();

        private RESERVATION_ALERT_DIALOG() {
        }
    }

    public final static class RIDE_NOT_ALLOWED extends BottomSheetType {
        public static final RIDE_NOT_ALLOWED INSTANCE = new RIDE_NOT_ALLOWED();

        private RIDE_NOT_ALLOWED() {
        }
    }

    public final static class LOW_BATTERY extends BottomSheetType {
        public static final LOW_BATTERY INSTANCE = new LOW_BATTERY();

        private LOW_BATTERY() {
        }
    }

    public final static class NO_ZONE extends BottomSheetType {
        public static final NO_ZONE INSTANCE = new NO_ZONE();

        private NO_ZONE() {
        }
    }

    public final static class UNABLE_TO_CONNECT_BLE extends BottomSheetType {
        public static final UNABLE_TO_CONNECT_BLE INSTANCE = new UNABLE_TO_CONNECT_BLE();

        private UNABLE_TO_CONNECT_BLE() {
        }
    }

    public final static class SPOKE_TOUCHING_KNOB extends BottomSheetType {
        public static final SPOKE_TOUCHING_KNOB INSTANCE = new SPOKE_TOUCHING_KNOB();

        private SPOKE_TOUCHING_KNOB() {
        }
    }

    public final static class ONLY_SUB_HEADING extends BottomSheetType {
        public static final ONLY_SUB_HEADING INSTANCE = new ONLY_SUB_HEADING();

        private ONLY_SUB_HEADING() {
        }
    }

    public final static class LOCK_MOVE_VEHICLE extends BottomSheetType {
        public static final LOCK_MOVE_VEHICLE INSTANCE = new LOCK_MOVE_VEHICLE();

        private LOCK_MOVE_VEHICLE() {
        }
    }

    public final static class LOCK_TOUCHING_SPOKE extends BottomSheetType {
        public static final LOCK_TOUCHING_SPOKE INSTANCE = new LOCK_TOUCHING_SPOKE();

        private LOCK_TOUCHING_SPOKE() {
        }
    }

    public final static class WHY_THIS_PERMISSION extends BottomSheetType {
        public static final WHY_THIS_PERMISSION INSTANCE = new WHY_THIS_PERMISSION();

        private WHY_THIS_PERMISSION() {
        }
    }

    public final static class CAN_PAUSE_FOR_24_HRS extends BottomSheetType {
        public static final CAN_PAUSE_FOR_24_HRS INSTANCE = new CAN_PAUSE_FOR_24_HRS();

        private CAN_PAUSE_FOR_24_HRS() {
        }
    }

    public final static class CAN_NOT_PAUSE extends BottomSheetType {
        public static final CAN_NOT_PAUSE INSTANCE = new CAN_NOT_PAUSE();

        private CAN_NOT_PAUSE() {
        }
    }

    public final static class PAYMENT_TRANSACTION extends BottomSheetType {
        public static final PAYMENT_TRANSACTION INSTANCE = new PAYMENT_TRANSACTION();

        private PAYMENT_TRANSACTION() {
        }
    }
    /**
     * Generic sheet kind, while the neighbouring entries each name one specific ride, lock or
     * payment situation.
     */
    public final static class GENERAL_DIALOG extends BottomSheetType {
        public static final GENERAL_DIALOG INSTANCE = new GENERAL_DIALOG();

        private GENERAL_DIALOG() {
        }
    }
    public final static class SEAT_CLOSE_ANIMATION_ALERT extends BottomSheetType {
        public static final SEAT_CLOSE_ANIMATION_ALERT INSTANCE = new SEAT_CLOSE_ANIMATION_ALERT();

        private SEAT_CLOSE_ANIMATION_ALERT() {
        }
    }
    /**
     * A click listener passes the type it was built with back through onActionClicked, so a
     * handler can branch on which of these the sheet was shown as.
     */
    public final static class SUCCESS_DIALOG extends BottomSheetType {
        public static final SUCCESS_DIALOG INSTANCE = new SUCCESS_DIALOG();

        private SUCCESS_DIALOG() {
        }
    }
    public final static class UNLOCK_FROM_SERVER extends BottomSheetType {
        public static final UNLOCK_FROM_SERVER INSTANCE = new UNLOCK_FROM_SERVER();

        private UNLOCK_FROM_SERVER() {
        }
    }
    public final static class WYNN_GHOST_JOURNEY_ALERT extends BottomSheetType {
        public static final WYNN_GHOST_JOURNEY_ALERT INSTANCE = new WYNN_GHOST_JOURNEY_ALERT();

        private WYNN_GHOST_JOURNEY_ALERT() {
        }
    }
    public final static class UNLOCKING_VEHICLE extends BottomSheetType {
        public static final UNLOCKING_VEHICLE INSTANCE = new UNLOCKING_VEHICLE();

        private UNLOCKING_VEHICLE() {
        }
    }
    public final static class SET_DROP_LOCATION extends BottomSheetType {
        public static final SET_DROP_LOCATION INSTANCE = new SET_DROP_LOCATION();

        private SET_DROP_LOCATION() {
        }
    }

}
