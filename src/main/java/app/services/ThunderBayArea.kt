/*
 * Tests whether a coordinate lies inside a fixed seven-point polygon, using the Maps utility
 * library.
 */
package app.services

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil

object ThunderBayArea {

    /**
     * Points are in latitude, longitude order; PolyUtil closes the ring from the last point back
     * to the first.
     */
    private val thunderBayPolygon = arrayListOf(
        LatLng(48.97364975480556, -95.2301951366342),
        LatLng(52.83456221786802, -95.23369371488833),
        LatLng(56.90174159815421, -88.9495146681718),
        LatLng(55.818503321269816, -86.57646803514595),
        LatLng(50.92235660860266, -86.40068680306997),
        LatLng(47.13585277380387, -85.54375329669953),
        LatLng(48.127892044997104, -92.86064708186251)
    )

    fun isInThunderBayArea(latitude: Double, longitude: Double): Boolean {
        // geodesic = true makes the edges follow great-circle arcs rather than straight lines on
        // the map projection.
        return PolyUtil.containsLocation(latitude, longitude, thunderBayPolygon, true)
    }
}
