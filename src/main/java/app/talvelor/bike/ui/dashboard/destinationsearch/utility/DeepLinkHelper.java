/*
 * Holds a single stateless Companion instance whose int constructor argument is ignored.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.utility;

public final class DeepLinkHelper {
    public static final Companion companion = new Companion(0);

    public static final class Companion {

        public Companion(int i) {
            this();
        }

        private Companion() {
        }
    }
}
