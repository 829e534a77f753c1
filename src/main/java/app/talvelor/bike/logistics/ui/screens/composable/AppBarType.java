package app.talvelor.bike.logistics.ui.screens.composable;

/**
 * This is a closed set of app bar styles. The private constructor means only the nested singletons
 * can be subclasses, so compare against their INSTANCE objects.
 */
public abstract class AppBarType {

    private AppBarType() {}


    public static final class CancelIconRoundedSmallNoTitle extends AppBarType {
        public static final CancelIconRoundedSmallNoTitle INSTANCE = new CancelIconRoundedSmallNoTitle();
        private CancelIconRoundedSmallNoTitle() {}
    }

    public static final class DuelIconRoundedSmallNoTitle extends AppBarType {
        public static final DuelIconRoundedSmallNoTitle INSTANCE = new DuelIconRoundedSmallNoTitle();
        private DuelIconRoundedSmallNoTitle() {}
    }

    public static final class IconRoundedSmallNoTitle extends AppBarType {
        public static final IconRoundedSmallNoTitle INSTANCE = new IconRoundedSmallNoTitle();
        private IconRoundedSmallNoTitle() {}
    }

    public static final class SmallNoTitle extends AppBarType {
        public static final SmallNoTitle INSTANCE = new SmallNoTitle();
        private SmallNoTitle() {}
    }
}
