/*
 * Adapts a Composable2 receiver block into a function that, for a given PageSlot, returns a
 * composable lambda instance wrapping a RenderAction3 built from that slot and block.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

private class ComposableWrapper3(private val block: Composable2.(Composer, Int) -> Unit) :
    SingleArgFunction<PageSlot, BinaryFunction2<Composer, Int, Unit>> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: PageSlot): BinaryFunction2<Composer, Int, Unit> =
        composableLambdaInstance(1004384103, true, RenderAction3(scope, block)) as BinaryFunction2<Composer, Int, Unit>
}
