/*
 * Gives each KYC screen a fixed route string, one singleton object per screen, so a `when` over
 * them can cover every screen.
 */
package app.talvelor.bike.ui.kyc

/**
 * Every route here is distinct; two objects sharing a string could not be told apart by route.
 */
sealed class KycNavigationItem(val route: String) {
    object Landing : KycNavigationItem("LANDING")

    object CompanyList : KycNavigationItem("COMPANY_LIST")

    object InReview : KycNavigationItem("IN_REVIEW")

    object UploadImage : KycNavigationItem("UPLOAD_IMAGE")

    object ChooseGovtID : KycNavigationItem("CHOOSE_GOVT_ID")

    object UploadProfileImage : KycNavigationItem("UPLOAD_PROFILE")
}
