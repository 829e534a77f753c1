package app.talvelor.bike.ui.wynn

/**
 * The BLE "scratch" operations whose progress message and result the Wynn screens track; the
 * helper reports (function, message) and (function, success) pairs for them.
 */
enum class WynnScratchFunctions {
    TERMINAL_RESET
}
