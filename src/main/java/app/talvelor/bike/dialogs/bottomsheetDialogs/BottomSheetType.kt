/*
 * Names each bottom sheet kind as a singleton object of one sealed class, so a caller picks a kind
 * by passing the object itself. Because the set is sealed, a `when` over it that names every
 * object needs no else branch.
 */
package app.talvelor.bike.dialogs.bottomsheetDialogs

/**
 * Closed set of bottom sheet kinds, each a singleton so callers compare by identity or with `is`.
 */
sealed class BottomSheetType {
    /** The kind itself, for callers that pass `X.value` or `X.type` where a kind is wanted. */
    val value: BottomSheetType
        get() = this
    /**
     * Both getters return this, so for every kind X.type, X.value and X are the same instance.
     */
    val type: BottomSheetType
        get() = this

    /**
     * Declaration order carries no meaning: these are objects, not enum entries, so there is no
     * ordinal or values() list to iterate.
     */
    object YULU_ONLY_HEADER : BottomSheetType()

    object YULU_COINS_DIALOG : BottomSheetType()

    object RIDE_WARNING_CONFIRM : BottomSheetType()

    object PAY_AND_END_RIDE_CONFIRM : BottomSheetType()

    object END_RIDE_CONFIRM : BottomSheetType()

    object PAUSE_RIDE_CONFIRM : BottomSheetType()

    object RESUME_RIDE_CONFIRM : BottomSheetType()

    object BLUETOOTH_TURN_ON : BottomSheetType()

    object KYC_ALERT_DIALOG : BottomSheetType()

    object PARK_AT_YULU_ZONE : BottomSheetType()

    object DESTINATION_MISMATCHED : BottomSheetType()

    object RESERVATION_ALERT_DIALOG : BottomSheetType()

    object RIDE_NOT_ALLOWED : BottomSheetType()

    object LOW_BATTERY : BottomSheetType()

    object NO_ZONE : BottomSheetType()

    object UNABLE_TO_CONNECT_BLE : BottomSheetType()

    object SPOKE_TOUCHING_KNOB : BottomSheetType()

    object ONLY_SUB_HEADING : BottomSheetType()

    object LOCK_MOVE_VEHICLE : BottomSheetType()

    object LOCK_TOUCHING_SPOKE : BottomSheetType()

    object WHY_THIS_PERMISSION : BottomSheetType()

    object CAN_PAUSE_FOR_24_HRS : BottomSheetType()

    object CAN_NOT_PAUSE : BottomSheetType()

    object PAYMENT_TRANSACTION : BottomSheetType()

    object GENERAL_DIALOG : BottomSheetType()

    object SEAT_CLOSE_ANIMATION_ALERT : BottomSheetType()

    object SUCCESS_DIALOG : BottomSheetType()

    object UNLOCK_FROM_SERVER : BottomSheetType()

    object WYNN_GHOST_JOURNEY_ALERT : BottomSheetType()

    object UNLOCKING_VEHICLE : BottomSheetType()

    /**
     * A new kind added here makes any exhaustive `when` over BottomSheetType without an else
     * branch fail to compile until it handles the new case.
     */
    object SET_DROP_LOCATION : BottomSheetType()
}
