/*
 * Passes each StyledText's text to KeyProvider.setFlag for the owner, then refreshes the owner,
 * and always returns true.
 */
package app.ui

class ToggleLambda4(private val owner: KeyProvider) :
    LambdaBase<Boolean>(1), Callback1<StyledText, Boolean> {
    override fun invoke(value: StyledText): Boolean {
        KeyProvider.setFlag(owner, value.text)
        KeyProvider.refresh(owner)
        return true
    }
}
