/*
 * Turns a three-argument block into a function from Page to a two-argument function, built by
 * LambdaFactory around a PathRenderLambda2 holding the page and block.
 */
package app.ui

class ComposableLambda4(
    val block: Function3Type<Owner2, SlotContext, Int, StateChunk3>
) : LambdaBase<Function2Type<SlotContext, Int, StateChunk3>>(1),
    Function1Type<Page, Function2Type<SlotContext, Int, StateChunk3>> {
    override fun invoke(slot: Page): Function2Type<SlotContext, Int, StateChunk3> {
        return LambdaFactory.instance(
            -2119675914,
            true,
            PathRenderLambda2(slot, block)
        ) as Function2Type<SlotContext, Int, StateChunk3>
    }
}
