package app.talvelor.bike.ui.nps;

/**
 * Holds no members.
 */
public final class NpsRepository {
}
