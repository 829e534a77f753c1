package app.talvelor.bike.ui.saverpacks.repo;

/**
 * Holds no fields or methods, so nothing in this package reads state from it.
 */
public final class SaverPacksRepo {
}
