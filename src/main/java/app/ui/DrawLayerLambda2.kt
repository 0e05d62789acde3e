/*
 * Captures every argument of one IconBuilder.draw call and replays that call through invoke with
 * whatever Composer it is handed.
 */
package app.ui

internal class DrawLayerLambda2(
    private val index: Int,
    private val modifier: Modifier,
    private val state: AnimationState4,
    private val color: Color,
    private val contentColor: Color,
    private val padding: Float,
    private val onStart: Function3<ContentScope, Composer, Int, Unit>,
    private val onDraw: Function2<Composer, Int, Unit>,
    private val onEnd: Function2<Composer, Int, Unit>,
    private val flags: Int,
    private val defaults: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {

            // The changed argument is not passed on; draw gets the captured flags with the lowest
            // bit forced on and run through ComposeFlags.orBit, and defaults as captured.
            IconBuilder.draw(
            index,
            modifier,
            state,
            color,
            contentColor,
            padding,
            onStart,
            onDraw,
            onEnd,
            composer,
                ComposeFlags.orBit(flags or 1),
            defaults
            )
    }
}
