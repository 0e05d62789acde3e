package app.ui

/**
 * Builds a [LazyListItems] from the provided value, context and size modifiers.
 */
class StateFactory2(
    val valueProvider: ValueProvider3<HymnScaffoldState>,
    val context: Context2,
    val sizeModifiers: SizeModifiers,
) : () -> LazyListItems {
    override operator fun invoke(): LazyListItems {
        val value = valueProvider.getValue()
        val scope = ActionContext(context.contextOf(), value)
        return LazyListItems(context, value, sizeModifiers, scope)
    }
}
