package app.talvelor.bike.ui.wynn.fragments

/**
 * The menu pages of the owned-vehicle menu sheet, matched by name against the menu items the
 * server sends.
 */
enum class Pages {
    WYNN_HISTORY,
    WYNN_ORDERS,
    WYNN_TRANSACTIONS
}
