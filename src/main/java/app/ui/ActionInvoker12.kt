/*
 * Wraps an action so that invoking it with no arguments calls the action with the boxed default
 * InlineMode.
 */
package app.ui

class ActionInvoker12(
    action: SingleArgFunction<in InlineMode?, Unit>,
) : LambdaBase(0), ValueProducer {
    private val action: SingleArgFunction<InlineMode?, Unit>

    init {
        this.action = action
    }

    override fun invoke() {
        val defaults = InlineMode.Default
        val mode = InlineMode.box(defaults.unwrapValue())
        this.action.invoke(
            mode
        )
    }
}
