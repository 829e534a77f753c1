/*
 * Shows the fragment's bike number, or empty text when it is null.
 */
package app.talvelor.bike.ui.testRide

internal fun TestRideFragment.setBikeNumberText() {
    binding.bikeNumberText.text = bikeNumber ?: ""
}
