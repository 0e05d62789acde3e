/*
 * Binds a title to a value store on every call, then binds either a hint or an action depending on
 * the source's ready and loaded state.
 */
package app.ui

class ReadyStateHandler(
    val context: ReadyStateSource,
    val startText: String,
    val message: String,
    val title: String,
    val action: ValueProducer<Unit>,
    val block: Request2
) : SingleArgFunction<ValueStore, Unit> {

    override fun invoke(store: ValueStore) {
        // Bound first, before any state check.
        ComposeDsl.bindTitle(
            store,
            startText,
            TrueReturningAction(action)
        )

        // The ready state binds the hint action only; otherwise the loaded state may bind its action
        if (context.readyState() == ReadyState.READY) {
            // In the READY state only the hint is bound, and the return skips the loaded check.
            ComposeDsl.bindHint(
                store,
                message,
                RequestAction(context, block, context)
            )
            return
        }
        // Reached only when not READY; if also not loaded, only the title is bound.
        if (context.isLoaded()) {
            ComposeDsl.bindAction(
                store,
                title,
                ConsentCheckAction(context, block)
            )
        }
    }
}
