/*
 * Adapts an untyped list callback to LayoutApi.applyItems, passing the host, the event callback
 * and the holder's focus scope.
 */
package app.ui

import kotlin.jvm.internal.Lambda

internal class ListUpdateLambda(
    private val block: ItemHost,
    private val scope: Function1<ItemEvent, Unit>,
    private val focusEventCallback: Holder2<FocusStateScope>
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        invoke(p1 as List<Element6>)
    }

    operator fun invoke(list: List<Element6>) {
        // The holder's value is read at each call, so a focus scope set after construction is
        // still used.
        LayoutApi.shared.applyItems(list, block, scope, focusEventCallback.value)
    }
}
