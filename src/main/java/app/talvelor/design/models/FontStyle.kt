/*
 * Describes one text style, with size, family, weight and line height kept as strings.
 */
package app.talvelor.design.models

data class FontStyle(
    val fontSize: String,
    val fontFamily: String,
    val fontWeight: String,
    val lineHeight: String,
)
