/*
 * Turns a directions JSON answer into one list of string maps per route. For each route it walks
 * every leg and step, decodes each step's encoded polyline, and appends the points in order behind
 * the first leg's distance and duration. A missing key makes a JSONObject getter throw
 * JSONException, which reaches the caller.
 */
package app.talvelor.bike.util

import org.json.JSONObject

/**
 * Reads a directions answer (routes, legs, steps with encoded polylines) into one list per route.
 * Each route list starts with two maps, the first leg's "distance" and then its "duration" (their
 * text), followed by one map per point with "lat" and "lng".
 */
class DirectionsJSONParser {

    companion object {
        @JvmStatic
        fun parseDirections(jObject: JSONObject): List<List<HashMap<String, String>>> {
            val routes = ArrayList<List<HashMap<String, String>>>()
            val jRoutes = jObject.getJSONArray("routes")
            for (i in 0 until jRoutes.length()) {
                val path = ArrayList<HashMap<String, String>>()
                val jLegs = jRoutes.getJSONObject(i).getJSONArray("legs")
                for (j in 0 until jLegs.length()) {
                    val leg = jLegs.getJSONObject(j)
                    // Only the first leg adds these, so a route with several legs still starts
                    // with exactly two maps, and they hold that leg's figures, not totals.
                    if (j == 0) {
                        path.add(hashMapOf("distance" to leg.getJSONObject("distance").getString("text")))
                        path.add(hashMapOf("duration" to leg.getJSONObject("duration").getString("text")))
                    }
                    val jSteps = leg.getJSONArray("steps")
                    for (k in 0 until jSteps.length()) {
                        val encoded = jSteps.getJSONObject(k).getJSONObject("polyline").getString("points")
                        for (point in decodePolyline(encoded)) {
                            path.add(hashMapOf("lat" to point.first.toString(), "lng" to point.second.toString()))
                        }
                    }
                }
                routes.add(path)
            }
            return routes
        }

        /** Decodes an encoded polyline into (latitude, longitude) pairs. */
        private fun decodePolyline(encoded: String): List<Pair<Double, Double>> {
            val points = ArrayList<Pair<Double, Double>>()
            var index = 0
            var lat = 0
            var lng = 0
            // Each value is a run of characters; each character minus 63 gives five bits, low bits
            // first, and a chunk of 0x20 or more means another chunk follows.
            while (index < encoded.length) {
                var result = 0
                var shift = 0
                var b: Int
                do {
                    // A truncated string pushes index past the end, and the read throws
                    // StringIndexOutOfBoundsException.
                    b = encoded[index++].code - 63
                    result = result or ((b and 0x1f) shl shift)
                    shift += 5
                } while (b >= 0x20)
                // The low bit is the sign, and the result is a delta added to the running value.
                // For example, 'A' (65) gives chunk 2, which ends the value and adds +1; a result
                // of 3 adds (1).inv() = -2.
                lat += if (result and 1 != 0) (result shr 1).inv() else result shr 1
                result = 0
                shift = 0
                do {
                    b = encoded[index++].code - 63
                    result = result or ((b and 0x1f) shl shift)
                    shift += 5
                } while (b >= 0x20)
                lng += if (result and 1 != 0) (result shr 1).inv() else result shr 1
                // Values count in units of 1e-5 degrees, so 3850000 becomes 38.5.
                points.add(Pair(lat / 1E5, lng / 1E5))
            }
            return points
        }
    }
}
