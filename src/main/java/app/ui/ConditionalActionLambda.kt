/*
 * Configures a value store with one of two action pairs, chosen by a flag fixed at construction:
 * checked and toggle actions when it is true, enabled and visible actions otherwise. Each action
 * wraps the same scope and handler.
 */
package app.ui

class ConditionalActionLambda(
    val condition: Boolean,
    val scope: PageController,
    val handler: Request2
) : SingleArgFunction<ValueStore, Unit> {

    override fun invoke(store: ValueStore) {
        if (condition) {
            // Every setter in this method gets null as its second argument.
            ComposeDsl.setCheckedAction(
                store,
                null,
                EqualityCheck2(
                    scope = scope,
                    callback = handler
                )
            )

            ComposeDsl.setToggleAction(
                store,
                null,
                BooleanSupplierLambda(
                    scope = scope,
                    handler = handler
                )
            )
        } else {
            // Reached when condition is false; the store gets no checked or toggle action on this
            // call.
            ComposeDsl.setEnabledAction(
                store,
                null,
                ConditionLambda(
                    enabledHandler = handler,
                    scope = scope
                )
            )

            ComposeDsl.setVisibleAction(
                store,
                null,
                BooleanThunk3(
                    handler = handler,
                    scope = scope
                )
            )
        }
    }
}
