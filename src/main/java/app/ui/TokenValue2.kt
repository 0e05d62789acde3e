/*
 * Token contract: string value, range, parts, locations and a duplicate method.
 */
package app.ui

interface TokenValue2 {

    val value: String
    fun range(): TokenRange
    fun strings(): TokenStrings
    fun tokens(): List<String>
    fun locations(): TokenLocations
    fun duplicate(): TokenValue2
}
