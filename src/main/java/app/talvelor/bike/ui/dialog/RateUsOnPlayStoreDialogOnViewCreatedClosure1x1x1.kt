/*
 * A function object that logs a debug line and ignores its argument.
 */
package app.talvelor.bike.ui.dialog

import timber.log.Timber

internal object RateUsOnPlayStoreDialogOnViewCreatedClosure1x1x1 : (Void?) -> Unit {
    override fun invoke(result: Void?) {
        Timber.d("In app review flow done.")
    }
}
