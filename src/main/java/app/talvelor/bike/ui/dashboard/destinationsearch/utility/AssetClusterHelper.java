/*
 * Empty class whose only constructor takes an int and ignores it.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility;

public final class AssetClusterHelper {
    public AssetClusterHelper(int i) {
    }
}
