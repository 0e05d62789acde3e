/*
 * Two integer constants fixed at compile time, with LOW below HIGH.
 */
package app.ui

internal object Limits {
    const val LOW = 90

    const val HIGH = 200
}
