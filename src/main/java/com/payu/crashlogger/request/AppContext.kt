/*
 * Holds the app build, identifier and version, printed with snake_case keys under the label App.
 */
package com.payu.crashlogger.request

data class AppContext (
    val appBuild: String,
    val appIdentifier: String,
    val appVersion: String
) {
    override fun toString(): String =
        "App(app_build=$appBuild, app_identifier=$appIdentifier, app_version=$appVersion)"
}
