/*
 * Captures the arguments of a section call and replays them with a composer. The untyped invoke
 * casts its arguments and delegates; the typed invoke forwards scope, text, modifier and timeout
 * to SectionComposables.section.
 */
package app.ui

class SectionLambda(
    val scope: CanvasScope,
    val text: String,
    val modifier: UiModifier,
    val timeout: Long,
    val source: Int,
    val width: Int
) : LambdaBase(2), TwoArgFunction {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as UiComposer, (p2 as Number).toInt())
        return UnitValue
    }

    fun invoke(
        composer: UiComposer,
        changed: Int
    ) {
        // Source, with bit 0 forced on, becomes the first flags value (for example 2 becomes 3),
        // and width is passed unchanged as the second.
        SectionComposables.section(scope, text, modifier, timeout, composer, ChangedFlags.update(source or 1), width)
    }
}
