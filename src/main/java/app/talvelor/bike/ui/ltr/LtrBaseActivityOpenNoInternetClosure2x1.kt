/*
 * Singleton no-argument callback whose invocation does nothing.
 */
package app.talvelor.bike.ui.ltr

object LtrBaseActivityOpenNoInternetClosure2x1 : Function0<Unit> {
    override fun invoke() {
    }
}
