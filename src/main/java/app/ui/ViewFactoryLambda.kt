/*
 * One-argument function that ignores its event and returns a new ScopeDisposer over state.
 */
package app.ui

class ViewFactoryLambda(
    @JvmField val state: ComposeState,
) : LambdaBase<Callback9>(1), SingleArgFunction<Event, Callback9> {
    override fun invoke(arg: Event): Callback9 = ScopeDisposer(state)
}
