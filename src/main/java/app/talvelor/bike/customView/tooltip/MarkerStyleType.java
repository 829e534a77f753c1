package app.talvelor.bike.customView.tooltip;

/**
 * Closed set of marker styles; each nested class exposes one shared INSTANCE, so styles can be
 * compared by identity.
 */
public abstract class MarkerStyleType {
    // Used by the nested singleton subclasses.
    public MarkerStyleType(int i) {
        this();
    }

    /**
     * Private so only the int constructor above can reach it, keeping subclasses inside this file.
     */
    private MarkerStyleType() {
    }


    public static final class RED_MARKER_GENERIC extends MarkerStyleType{
        /**
         * Created once when the class loads and shared by every caller.
         */
        public static final MarkerStyleType.RED_MARKER_GENERIC INSTANCE = new MarkerStyleType.RED_MARKER_GENERIC();

        private RED_MARKER_GENERIC() {
            super(0);
        }
    }

    public static final class RED_DOT extends MarkerStyleType{
        public static final MarkerStyleType.RED_DOT INSTANCE = new MarkerStyleType.RED_DOT();

        private RED_DOT() {
            super(0);
        }
    }

    public static final class YULU_MARKER extends MarkerStyleType{
        public static final MarkerStyleType.YULU_MARKER INSTANCE = new MarkerStyleType.YULU_MARKER();

        private YULU_MARKER() {
            super(0);
        }
    }


}
