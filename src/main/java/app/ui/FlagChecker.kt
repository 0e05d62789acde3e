/*
 * Contract for testing one flag or reading all flags as an Int.
 */
package app.ui

interface FlagChecker {

    fun hasFlag(
        flag: Int
    ): Boolean

    fun flags(): Int
}
