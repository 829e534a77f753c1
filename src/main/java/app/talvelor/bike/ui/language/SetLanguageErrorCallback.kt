/*
 * Serves as onFail for the language update request that ChooseLanguageRepoPostUserLanguageClosure
 * sets up.
 */
package app.talvelor.bike.ui.language

object SetLanguageErrorCallback : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        // Failures are ignored
    }


}
