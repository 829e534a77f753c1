/*
 * Holds mutable journey values. As a plain class it gets no generated equals or copy.
 */
package app.talvelor.bike.models.ltrjouneyModel

class LtrJourneyState(
    var bikeCategory: Int = 0,
    var bikeName: String? = "",
    var journeyId : Long = 0,
    var openJourneyStatus : Boolean = false,
    var fetchMapDataForSwap : Boolean = true)
