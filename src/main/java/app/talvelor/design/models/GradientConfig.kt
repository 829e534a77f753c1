/*
 * Describes a gradient by its direction and type strings plus an ordered list of color strings.
 */
package app.talvelor.design.models

data class GradientConfig(val direction: String, val type: String, val colors: List<String>)
