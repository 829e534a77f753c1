package app.talvelor.bike.ui.kyc

import app.talvelor.bike.models.profile.CompanyItem

/**
 * joinToString transform for the companies picked on the KYC screen: each company's title.
 */
internal class KycActivityProcessUserSelectedCompanyDataClosure1x1x3(
    private val activity: KycActivity
) : (CompanyItem) -> CharSequence {
    override fun invoke(company: CompanyItem): CharSequence = company.compony_title ?: ""
}
