package app.talvelor.bike.ui.kyc;

/**
 * Each screen is a singleton holding its navigation route string; routes must stay unique so
 * navigation resolves to one destination.
 */
public abstract class KycNavigationItem {
    public final String route;

    public KycNavigationItem(String route) {
        this.route = route;
    }

    public static final class Landing extends KycNavigationItem {
        public static final Landing INSTANCE = new Landing();

        private Landing() {
            super("LANDING");
        }
    }

    public static final class CompanyList extends KycNavigationItem {
        public static final CompanyList INSTANCE = new CompanyList();

        private CompanyList() {
            super("COMPANY_LIST");
        }
    }

    public static final class InReview extends KycNavigationItem {
        public static final InReview INSTANCE = new InReview();

        private InReview() {
            super("IN_REVIEW");
        }
    }

    public static final class UploadImage extends KycNavigationItem {
        public static final UploadImage INSTANCE = new UploadImage();

        private UploadImage() {
            super("UPLOAD_IMAGE");
        }
    }

    public static final class ChooseGovtID extends KycNavigationItem {
        public static final ChooseGovtID INSTANCE = new ChooseGovtID();

        private ChooseGovtID() {
            super("CHOOSE_GOVT_ID");
        }
    }

    public static final class UploadProfileImage extends KycNavigationItem {
        public static final UploadProfileImage INSTANCE = new UploadProfileImage();

        private UploadProfileImage() {
            // The route is "UPLOAD_PROFILE", matching the Screen constant, not the class name.
            super("UPLOAD_PROFILE");
        }
    }
}
