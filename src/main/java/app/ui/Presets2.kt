/*
 * Two Defaults25 values created once by FontFactory from fixed codes.
 */
package app.ui

object Presets2 {
    val first: Defaults25 = FontFactory.create(1008)
    val second: Defaults25 = FontFactory.create(1022)
}
