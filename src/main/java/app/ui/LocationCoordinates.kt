/*
 * Function-call accessors that return a Location's latitude and longitude properties unchanged.
 */
package app.ui

import android.location.Location

fun Location.latitude(): Double {
    return latitude
}

fun Location.longitude(): Double {
    return longitude
}
