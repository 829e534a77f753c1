/*
 * Holds the OS build, kernel and version, and always names the OS Android.
 */
package com.payu.crashlogger.request

data class OsContext (
    val build: String,
    val kernelVersion: String,
    val version: String) {

    // The OS name is always reported as Android.
    override fun toString(): String =
        "Os(build=$build, kernel_version=$kernelVersion, name=Android, version=$version)"

    override fun hashCode(): Int {
        var result = build.hashCode()
        result = result * 31 + kernelVersion.hashCode()
        // The fixed name adds the same term for every instance, so objects equal on the three
        // fields still get equal hashes.
        result = result * 31 + "Android".hashCode()
        return result * 31 + version.hashCode()
    }
}
