/*
 * Holds the SdkInstance as a Java-visible field for the geofence remote layer.
 */
package com.moengage.geofence.internal.repository.remote

import com.moengage.core.internal.model.SdkInstance

class ApiManager(@JvmField val sdkInstance: SdkInstance)
