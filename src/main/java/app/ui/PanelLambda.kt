/*
 * Captures the arguments of a panel call so it can be replayed later with only a composer and a
 * flags value. The untyped invoke casts its arguments and delegates to the typed invoke, which
 * forwards every captured field, in order, to PanelComposables.panel. The field names do not match
 * their roles: width and height carry the flag values.
 */
package app.ui

class PanelLambda(
    val modifier: ArrangementSpec,
    block: ThreeArgFunction<in AbstractRangeSpec, in UiComposer, in Int, UnitValue>,
    val enabled: UiModifier,
    val changed: Boolean,
    val hasRipple: Boolean,
    val source: Boolean,
    content: ThreeArgFunction<in AbstractRangeSpec, in UiComposer, in Int, UnitValue>,
    val width: Int,
    val height: Int
) : LambdaBase(2), TwoArgFunction {
    /**
     * Both content casts only relax variance and are unchecked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    val block: ThreeArgFunction<AbstractRangeSpec, UiComposer, Int, UnitValue> =
        block as ThreeArgFunction<AbstractRangeSpec, UiComposer, Int, UnitValue>

    @Suppress("UNCHECKED_CAST")
    val content: ThreeArgFunction<AbstractRangeSpec, UiComposer, Int, UnitValue> =
        content as ThreeArgFunction<AbstractRangeSpec, UiComposer, Int, UnitValue>

    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as UiComposer, (p2 as Number).toInt())
        return UnitValue
    }

    fun invoke(
        composer: UiComposer,
        changed: Int
    ) {
        // The captured Boolean named changed is passed by position. Width, with bit 0 set, goes
        // through ChangedFlags.update as the first flags value (for example 8 becomes 9), and
        // height is passed unchanged as the second.
        PanelComposables.panel(
            modifier,
            block,
            enabled,
            this@PanelLambda.changed,
            hasRipple,
            source,
            content,
            composer,
            ChangedFlags.update(width or 1),
            height
        )
    }
}
