/*
 * Carries the home map payload: bike categories, cities, zones and city-boundary flags, plus
 * optional heading text, colours and filter settings; only the var fields can be reassigned after
 * construction.
 */
package app.talvelor.bike.models.newHomePage.mapsAndZone

data class BikesAndZonesHomeResponse(
    val available_bike_categories: List<Int>,
    val city_list: List<CityList>,
    val default_bike_category: Int,
    val is_in_city_boundary: Boolean,
    val is_in_other_city: Boolean,
    val operations_zones: List<Any>,
    val polygons: List<Any>,
    val show_toggle: Boolean,
    var zones: List<Zone>,
    var title: String?,
    var subtitle: String?,
    var title_color: String?,
    var subtitle_color: String?,
    var show_filter: Boolean,
    var bike_filter: Int?,
)
