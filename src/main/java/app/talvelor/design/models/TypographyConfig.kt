/*
 * Groups typography settings: named FontStyle maps for body, label, display and headings, plus
 * string maps for sizes, weights, line heights and families.
 */
package app.talvelor.design.models

data class TypographyConfig(
    val body: Map<String, FontStyle>,
    val label: Map<String, FontStyle>,
    val display: Map<String, FontStyle>,
    val headings: Map<String, FontStyle>,
    val fontSize: Map<String, String>,
    val fontWeights: Map<String, String>,
    val lineHeights: Map<String, String>,
    val fontFamilies: Map<String, String>,
)
