/*
 * Settings6 built with null, whose options() returns the given ConsentOptions.
 */
package app.ui

internal class ScopeHolder3(private val options: ConsentOptions) : Settings6(null) {
    override fun options(): ConsentOptions = options
}
