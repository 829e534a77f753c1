package app.talvelor.bike.customView.tooltip;

/**
 * Closed set of tooltip kinds; each nested class holds a single shared INSTANCE, so kinds can be
 * compared with == instead of equals.
 */
public abstract class ToolTipType {
    // Used by the nested singleton subclasses.
    public ToolTipType(int i) {
        this();
    }

    /**
     * Private so outside code cannot subclass without the int constructor.
     */
    private ToolTipType() {
    }

    public static final class WALKING_TIME extends ToolTipType{
        /**
         * One instance per kind, created when the nested class loads.
         */
        public static final ToolTipType.WALKING_TIME INSTANCE = new ToolTipType.WALKING_TIME();

        private WALKING_TIME() {
            super(0);
        }
    }
    public static final class NEAREST_ZONE extends ToolTipType{
        public static final ToolTipType.NEAREST_ZONE INSTANCE = new ToolTipType.NEAREST_ZONE();

        private NEAREST_ZONE() {
            super(0);
        }
    }
    public static final class ONLY_ADDRESS extends ToolTipType{
        public static final ToolTipType.ONLY_ADDRESS INSTANCE = new ToolTipType.ONLY_ADDRESS();

        private ONLY_ADDRESS() {
            super(0);
        }
    }
    public static final class ADDRESS_TO_NAVIGATION extends ToolTipType{
        public static final ToolTipType.ADDRESS_TO_NAVIGATION INSTANCE = new ToolTipType.ADDRESS_TO_NAVIGATION();

        private ADDRESS_TO_NAVIGATION() {
            super(0);
        }
    }


}
