package app.talvelor.bike.customView.bubble

/**
 * Text of the info bubble for a secondary map cluster: an icon (a drawable resource id as Int;
 * other values are ignored) beside a description.
 */
data class SecondaryClusterText(val icon: Any?, val description: CharSequence?)
