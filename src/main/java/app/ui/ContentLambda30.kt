/*
 * Maps each page slot to a composable two-argument lambda that wraps the slot together with the
 * stored three-argument content function.
 */
package app.ui

class ContentLambda30(val content: Function3<Owner2, UiComposer, Int, Unit>) :
    SingleArgFunction<PageSlot, BinaryFunction2<UiComposer, Int, Unit>>, LambdaBase<BinaryFunction2<UiComposer, Int, Unit>>(1) {
    override fun invoke(slot: PageSlot): BinaryFunction2<UiComposer, Int, Unit> =
        ComposableLambdas.create(317361705, true, ComposeLambdaWrapper3(slot, content)) as BinaryFunction2<UiComposer, Int, Unit>
}
