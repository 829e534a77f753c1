package app.talvelor.bike.ui.wynn.fragments

/**
 * Shared singleton used as the sheet's orders callback until a caller replaces it; calling it has
 * no effect.
 */
@Suppress("KotlinFunctionalInterfaceSamConstructor")
internal object WynnMenuBottomSheetYourOrdersLambda : () -> kotlin.Unit {
    // Default orders callback: does nothing.
    override fun invoke() {
    }
}
