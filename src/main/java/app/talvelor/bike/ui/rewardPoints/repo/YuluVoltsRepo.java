package app.talvelor.bike.ui.rewardPoints.repo;

/**
 * Final class with no members; it holds no state and exposes no operations.
 */
public final class YuluVoltsRepo {
}
