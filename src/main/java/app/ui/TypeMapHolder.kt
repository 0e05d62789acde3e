/*
 * Hands out the ObjectConverter that StyledText itself provides.
 */
package app.ui

internal class TypeMapHolder() {
    fun converter(): ObjectConverter<StyledText, *> = StyledText.converter()
}
