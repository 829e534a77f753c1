/*
 * Declares an empty abstract type that the image closures keep as a nullable constructor argument.
 */
package app.talvelor.bike.ui.dashboard.cluster

abstract class VehicleImageSetter
