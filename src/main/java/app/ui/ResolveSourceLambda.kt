/*
 * Chooses a float source for a focus transition. If scope.includes(Enter, Exit) holds, it uses
 * settings' node; otherwise, if includes(Exit, Next) holds, it uses spec's node. It falls back to
 * EmptyFlow when no source resolves or neither check passes.
 */
package app.ui

class ResolveSourceLambda(
    val settings: Settings6,
    val spec: Base64Variant,
) : LambdaBase(1),
    SingleArgFunction<FocusStateScope<FocusDirection>, ValueSource9<Float>> {
    override fun invoke(scope: FocusStateScope<FocusDirection>): ValueSource9<Float> =
        if (scope.includes(FocusDirection.Enter, FocusDirection.Exit)) {
            settings.node().resolveSource()?.floatSource() ?: EmptyFlow()
        } else if (scope.includes(
                FocusDirection.Exit,
                FocusDirection.Next,
            )
        ) {
            spec.node().resolveSource()?.floatSource() ?: EmptyFlow()
        } else {
            EmptyFlow()
        }
}
