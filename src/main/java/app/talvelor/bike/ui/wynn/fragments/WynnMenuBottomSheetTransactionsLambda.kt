package app.talvelor.bike.ui.wynn.fragments

/**
 * Shared singleton used as the sheet's transactions callback until a caller replaces it; calling
 * it has no effect.
 */
@Suppress("KotlinFunctionalInterfaceSamConstructor")
internal object WynnMenuBottomSheetTransactionsLambda : () -> kotlin.Unit {
    // Default transactions callback: does nothing.
    override fun invoke() {
    }
}
