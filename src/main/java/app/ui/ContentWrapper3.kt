/*
 * Maps each PageSlot to a composable lambda that pairs that slot with the shared content function.
 * The fixed key 263270381 is the same for every slot.
 */
package app.ui

class ContentWrapper3(
    val content: Function3<LayoutModifierScope, Composer, Int, Unit>,
) : Function1<PageSlot, Function2<Composer, Int, Unit>> {
    override fun invoke(item: PageSlot): Function2<Composer, Int, Unit> {
        return composableLambda(263270381, true, AnimatedContentLambda(item, content))
    }
}
