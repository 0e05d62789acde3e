/*
 * Captures the arguments of a box call so it can be replayed later with only a composer and a
 * flags value. The untyped invoke casts its two arguments and forwards to the typed invoke, which
 * passes every captured field to BoxComposables.box.
 */
package app.ui

class BoxLambda(
    val modifier: UiModifier,
    val measurePolicy: OutlineSpec,
    val x: Long,
    val y: Long,
    val elevation: Float,
    val shape: ComposedResult,
    content: ThreeArgFunction<in WeightScope, in UiComposer, in Int, UnitValue>,
    val changed: Int,
    val changed1: Int
) : LambdaBase(2), TwoArgFunction {
    /**
     * The cast only relaxes the variance of the type parameters, so it is unchecked at runtime and
     * cannot fail here.
     */
    @Suppress("UNCHECKED_CAST")
    val content: ThreeArgFunction<WeightScope, UiComposer, Int, UnitValue> =
        content as ThreeArgFunction<WeightScope, UiComposer, Int, UnitValue>

    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as UiComposer, (p2 as Number).toInt())
        return UnitValue
    }

    /**
     * The flags passed on come from the captured changed field with bit 0 forced on before
     * ChangedFlags.update (for example 4 becomes 5), followed by the captured changed1.
     */
    fun invoke(composer: UiComposer, changed: Int) {
        BoxComposables.box(
            modifier,
            measurePolicy,
            x,
            y,
            elevation,
            shape,
            content,
            composer,
            ChangedFlags.update(this@BoxLambda.changed or 1),
            changed1
        )
    }
}
