/*
 * Captures every argument of PageRenderer so the call can be replayed later as a two-argument
 * function of a Composer and an Int. The generic invoke casts its arguments and forwards them to
 * the typed invoke.
 */
package app.ui

class PageRenderer2(val density: StringStore, val scale: Float, val label: String, val width: Int, val height: Int, val style: Modifier, val onChange: Callback3<Unit>, val valueHolder: ValueHolder24<PageRenderer2Value>, val options: LayoutOptions, val content: Function3<CustomPropertyScope, Composer, Int, Unit>, val flags: Int) : LambdaBase(2), BinaryFunction2 {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        // The stored flags, with bit 1 set and passed through FlagUtils2.flag, go to PageRenderer;
        // the changed argument is not forwarded.
        PageRendererKt.PageRenderer(density, scale, label, width, height, style, onChange, valueHolder, options, content, composer, FlagUtils2.flag(flags or 1))
    }

}
