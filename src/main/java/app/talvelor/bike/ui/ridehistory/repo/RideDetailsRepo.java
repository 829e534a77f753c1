/*
 * Declares an empty final class with no fields or methods.
 */
package app.talvelor.bike.ui.ridehistory.repo;

public final class RideDetailsRepo {
}
