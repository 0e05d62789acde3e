/*
 * Supplies the TypeToken of AnimationState3 by calling its static token function.
 */
package app.ui

internal class ProviderFactory {
    internal fun provider(): TypeToken<AnimationState3, *> {
        return AnimationState3.token()
    }
}
