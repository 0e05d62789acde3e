/*
 * Declares a contract that turns a Long value and a Density into a Float.
 */
package app.ui

interface FloatProvider4 {
    fun floatFor(value: Long, density: Density): Float
}
