/*
 * Turns a PageSlot into a composable that calls block with a FlowLayoutScope wrapping that slot.
 */
package app.ui

import androidx.compose.runtime.Composable

internal class ComposableLambdaWrapper3(private val block: @Composable (FlowLayoutScope) -> Unit) :
    LambdaBase(1), (PageSlot) -> @Composable () -> Unit
{
    override fun invoke(slot: PageSlot): @Composable () -> Unit = {
        block(FlowLayoutScope(slot))
    }
}
