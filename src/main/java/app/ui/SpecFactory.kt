/*
 * Wraps a token value in a new LocalizedStrings2 on each call.
 */
package app.ui

object SpecFactory {
    fun newStrings(core: TokenValue2): LocalizedStrings2 {
        return LocalizedStrings2(core)
    }
}
