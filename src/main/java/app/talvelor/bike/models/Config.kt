/*
 * Generic attribute, slug and value entry. Because value is typed Any?, callers must check its
 * runtime type before using it.
 */
package app.talvelor.bike.models

data class Config(
    var attribute: String? = null,
    var slug: String? = null,
    var value: Any? = null
)
