package app.talvelor.bike.ui.wynn.fragments

/**
 * Shared singleton used as the sheet's ride history callback until a caller replaces it; calling
 * it has no effect.
 */
@Suppress("KotlinFunctionalInterfaceSamConstructor")
internal object WynnMenuBottomSheetRideHistoryLambda : () -> kotlin.Unit {
    // Default ride history callback: does nothing.
    override fun invoke() {
    }
}
