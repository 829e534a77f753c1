/*
 * Pairs a nullable regex string with a nullable type label.
 */
package app.talvelor.bike.models

data class RegexModel(
    val regex: String?,
    val type: String?,
)
