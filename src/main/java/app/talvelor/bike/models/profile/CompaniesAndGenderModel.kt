/*
 * Pairs an optional company option list with an optional gender option list in one holder.
 */
package app.talvelor.bike.models.profile

data class CompaniesAndGenderModel(
    val companies_data: CompanyModel?,
    val gender_data:GenderModel?
)
