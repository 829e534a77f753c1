/*
 * Whatever the error, forces a server fetch of the FAQ categories.
 */
package app.talvelor.bike.ui.helpAndSupport.repo

class HelpAndSupportRepoGetCountAllTablesClosure1x1x2(private val repo: HelpAndSupportRepo) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        HelpAndSupportRepo.forceFetchCategories(repo)
    }
}
