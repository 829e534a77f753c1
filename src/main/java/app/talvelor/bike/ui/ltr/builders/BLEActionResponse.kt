/*
 * Represents the outcome of a BLE action as either Success carrying optional status data or Error
 * carrying a BLEError, with value-style equality on each.
 */
package app.talvelor.bike.ui.ltr.builders

sealed class BLEActionResponse {
    class Success(val statusData: Any? = null) : BLEActionResponse() {
        override fun toString(): String {
            return "Success(statusData=$statusData)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false

            // Two Success values with equal data are equal.
            return statusData == other.statusData
        }

        override fun hashCode(): Int {
            // A null statusData hashes to 0 through Kotlin's null-safe hashCode, which matches
            // equals treating two null payloads as equal.
            return statusData.hashCode()
        }
    }

    class Error(val type: BLEError) : BLEActionResponse() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false

            return type == other.type
        }

        override fun hashCode(): Int {
            return type.hashCode()
        }

        override fun toString(): String {
            return "Error(type=$type)"
        }
    }
}
