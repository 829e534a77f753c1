/*
 * Carries only the URL field from the forceUpdate part of the config reply.
 */
package app.talvelor.bike.models.appConfig

data class ForceUpdateConfig(
	var url : String?
)
