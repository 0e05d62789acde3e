/*
 * Holds two constants: an Int limit of 300 and Long's minimum value.
 */
package app.ui

object Constants2 {

    const val MAX_VALUE = 300

    const val MIN_VALUE = Long.MIN_VALUE
}
