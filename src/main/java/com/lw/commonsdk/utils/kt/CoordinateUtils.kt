/*
 * Shifts a WGS-84 position into GCJ-02. Points outside a fixed longitude and latitude box come
 * back unchanged; the rest get an offset. The two transform polynomials give raw offsets from the
 * position measured relative to 105°E, 35°N. These are then turned into degrees using the
 * ellipsoid's radii of curvature at that latitude.
 */
package com.lw.commonsdk.utils.kt

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Desc: Converts GPS (WGS-84) coordinates to the GCJ-02 coordinates that Chinese maps use. Outside China
 * the two are the same.
 */
class CoordinateUtils {

    /**
     * @return [longitude, latitude] in GCJ-02
     */
    fun wgs84ToGcj02(lon: Double, lat: Double): DoubleArray {
        // The test is a plain rectangle in degrees: any longitude from 72.004 to 137.8347 with a
        // latitude from 0.8293 to 55.8271 is shifted.
        if (outOfChina(lon, lat)) {
            return doubleArrayOf(lon, lat)
        }
        var dLat = transformLat(lon - 105.0, lat - 35.0)
        var dLon = transformLon(lon - 105.0, lat - 35.0)
        val radLat = lat / 180.0 * PI
        var magic = sin(radLat)
        // magic becomes 1 − e²·sin²φ. Its root W gives the meridian radius A(1−e²)/W³, used for
        // latitude, and the prime-vertical radius A/W, which times cos φ is used for longitude.
        magic = 1 - EE * magic * magic
        val sqrtMagic = sqrt(magic)
        // Dividing by radius × π / 180 turns the raw offset into degrees.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI)
        dLon = (dLon * 180.0) / (A / sqrtMagic * cos(radLat) * PI)
        return doubleArrayOf(lon + dLon, lat + dLat)
    }

    private fun outOfChina(lon: Double, lat: Double): Boolean {
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271
    }

    private fun transformLat(x: Double, y: Double): Double {
        // The caller has already subtracted 105 and 35. abs keeps sqrt defined for longitudes west
        // of 105°E, where x is negative.
        var ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        ret += (20.0 * sin(y * PI) + 40.0 * sin(y / 3.0 * PI)) * 2.0 / 3.0
        ret += (160.0 * sin(y / 12.0 * PI) + 320 * sin(y * PI / 30.0)) * 2.0 / 3.0
        return ret
    }

    private fun transformLon(x: Double, y: Double): Double {
        var ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x))
        ret += (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        ret += (20.0 * sin(x * PI) + 40.0 * sin(x / 3.0 * PI)) * 2.0 / 3.0
        ret += (150.0 * sin(x / 12.0 * PI) + 300.0 * sin(x / 30.0 * PI)) * 2.0 / 3.0
        return ret
    }

    private companion object {
        /** Semi-major axis of the Krasovsky 1940 ellipsoid, m. */
        const val A = 6378245.0

        /** Its first eccentricity squared. */
        const val EE = 0.00669342162296594323
    }
}
