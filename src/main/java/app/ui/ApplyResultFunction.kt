/*
 * Stateless function object that applies a Modifier to an MrtdSessionState by delegating to its
 * applyModifier.
 */
package app.ui

object ApplyResultFunction : BinaryFunction2<MrtdSessionState, Modifier, Unit> {
    override fun invoke(state: MrtdSessionState, value: Modifier) = state.applyModifier(value)
}
