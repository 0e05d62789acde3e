/*
 * Single-argument function that ignores the event and wraps cachedContent in a new OwnedRunnable.
 */
package app.ui

class ScopeFactory(
    val cachedContent: ScopeContent,
) : LambdaBase<Callback9>(1), SingleArgFunction<Event, Callback9> {
    override fun invoke(event: Event): Callback9 = OwnedRunnable(cachedContent)
}
