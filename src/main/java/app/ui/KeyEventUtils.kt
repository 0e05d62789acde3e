package app.ui

import android.view.KeyEvent

/**
 * Key event and modifier helpers.
 */
internal object KeyEventUtils {
    /**
     * Returns whether [ProviderHolder4] reports this key event as [KeyResult.HANDLED].
     */
    fun KeyEvent.isMatchingKey(): Boolean {
        return ProviderHolder4.instance().process(this) == KeyResult.HANDLED
    }

    /**
     * Returns this modifier unchanged when [isSdkSupported] is false; otherwise materializes
     * it with a [ScrollStateAction] for [source].
     */
    fun Modifier.restoreModifier(source: StateSource): Modifier =
        if (isSdkSupported()) materialize(
            factory = ScrollStateAction(
                source
            )
        ) else this

    /**
     * Creates the callback that applies [provider] to this source.
     */
    fun StateSource.stateUpdate(provider: StateProvider): SingleArgFunction<ComposableRegistry, Unit> =
        StateUpdateLambda(provider, this)
}
