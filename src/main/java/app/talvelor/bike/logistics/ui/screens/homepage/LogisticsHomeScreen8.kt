/*
 * Logs the user profile through AnalyticsHelper.
 */
package app.talvelor.bike.logistics.ui.screens.homepage

import app.talvelor.bike.analytics.AnalyticsHelper

fun LogisticsHomeScreen8() {
    AnalyticsHelper.logUserProfile()
}
