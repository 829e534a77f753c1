/*
 * Declares an empty interface with no methods for reward points callbacks.
 */
package app.talvelor.bike.ui.rewardPoints.listners;

public interface YuluVoltCallBackInterface {
}
