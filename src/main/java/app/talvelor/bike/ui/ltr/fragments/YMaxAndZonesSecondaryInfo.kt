package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.R

/**
 * The info bubble of the sheet's header: the zone-plus icon and the description of the element the
 * header shows. Null when the header shows no zone-plus element (the info icon is hidden then).
 */
internal fun getSecondaryValue(fragment: YMaxAndZonesBottomSheetFragment): Pair<Any?, CharSequence?>? {
    val element = fragment.headerElement ?: return null
    if (element.is_zone_plus != 1) return null
    val description = element.zone_description?.takeIf { it.isNotBlank() }
        ?: fragment.getString(R.string.ltr_zone_plus_tooltip)
    return Pair(R.drawable.ic_zone_plus_marker, description)
}

/**
 * The bubble's "know more" link and its label. The landing data carries no such link, so there is
 * none (null) and the bubble shows no link.
 */
internal fun getDynamicLinkString(fragment: YMaxAndZonesBottomSheetFragment): Pair<String?, String?>? = null
