/*
 * Groups optional color, gradient, typography and element settings, and every field may be null.
 */
package app.talvelor.design.models

data class DesignSystemConfig(
    val color: Map<String, String>?,
    val gradients: Map<String, GradientConfig>?,
    val typography: TypographyConfig?,
    val elements: ElementsConfig?,
    val tokenVersion: String?,
)
