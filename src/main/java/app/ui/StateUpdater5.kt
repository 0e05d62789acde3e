/*
 * Forwards each emitted boolean to the callback currently held by state.
 */
package app.ui

internal class StateUpdater5<T>(
    private val state: `ValueProvider3`<`SingleArgFunction`<Boolean, Unit>>,
) : `Handler4`<Boolean> {
    override suspend fun emit(`value`: Boolean) {
        state.`value`.invoke(`value`)
    }
}
