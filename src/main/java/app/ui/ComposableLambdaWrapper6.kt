/*
 * Adapts a three-argument block into a one-argument function. Each FlexSlot is paired with block
 * in a FlagGatedAction, which ComposableLambdas.create wraps under a fixed key with true.
 */
package app.ui

class ComposableLambdaWrapper6(val block: Function3<LayoutModifierScope, UiComposer, Int, Unit2>) :
    LambdaBase<Function2<UiComposer, Int, Unit2>>(1), Function1<FlexSlot, Function2<UiComposer, Int, Unit2>>
{

    override fun invoke(p1: FlexSlot): Function2<UiComposer, Int, Unit2> =
            ComposableLambdas.create(-972285589, true,
            FlagGatedAction(p1, block)
            ) as Function2<UiComposer, Int, Unit2>
}
