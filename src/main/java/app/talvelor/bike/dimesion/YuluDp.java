/*
 * Abstract holder whose only member is a static Companion built through its int constructor.
 */
package app.talvelor.bike.dimesion;

public abstract class YuluDp {

    public static final Companion companion = new Companion(0);

    public static final class Companion {
        private Companion() {
        }

        public Companion(int i) {
            this();
        }
    }

}
