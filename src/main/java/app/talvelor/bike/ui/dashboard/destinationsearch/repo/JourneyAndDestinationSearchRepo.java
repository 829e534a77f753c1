package app.talvelor.bike.ui.dashboard.destinationsearch.repo;

/**
 * Holds no state or behaviour; it is an empty type within the destination search package.
 */
public final class JourneyAndDestinationSearchRepo {
}
