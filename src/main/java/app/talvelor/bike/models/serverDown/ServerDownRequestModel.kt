/*
 * Carries an optional list of URL strings, null by default.
 */
package app.talvelor.bike.models.serverDown

data class ServerDownRequestModel(
        val serverDownUrlList:List<String>?=null
)
