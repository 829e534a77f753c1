/*
 * Holds string-to-string maps for border, canvas, content and surface values.
 */
package app.talvelor.design.models

data class ElementsConfig(
    val border: Map<String, String>,
    val canvas: Map<String, String>,
    val content: Map<String, String>,
    val surface: Map<String, String>,
)
