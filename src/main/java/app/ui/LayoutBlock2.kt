/*
 * Captures every argument of one LayoutBlocks.invoke call so that call can run later as a
 * two-argument function of a composer and an int. The generic invoke casts its arguments and
 * returns UnitValue.INSTANCE. The typed invoke passes the stored fields on, with
 * updateChangedFlags applied to the stored changed value after its lowest bit is set.
 */
package app.ui

@Suppress("UNCHECKED_CAST")
class LayoutBlock2(
    val measurePolicy: IntListProvider,
    val modifierList: Modifier3,
    val pageHost: PageHost,
    val binding: Binding,
    val flag: Boolean,
    val modifier: LayoutBounds2,
    val style: ArrayTransform,
    val scrollAnimation: ScrollAnimationBase,
    val isEnabled: Boolean,
    content: SingleArgFunction<in ContentScope, UnitValue>,
    val changed: Int,
    val changedFlags: Int,
) : ArityLambda(2), BinaryFunction2 {
    val content: SingleArgFunction<ContentScope, UnitValue> = content as SingleArgFunction<ContentScope, UnitValue>

    override fun invoke(a: Any?, b: Any?): Any? {
        invoke(a as GroupComposer?, (b as Number).toInt())
        return UnitValue.INSTANCE
    }

    operator fun invoke(composer: GroupComposer?, changed1: Int) {
        LayoutBlocks.invoke(measurePolicy, modifierList, pageHost, binding, flag, modifier, style, scrollAnimation, isEnabled, content, composer, ChangedFlags.updateChangedFlags(changed or 1), changedFlags)
    }
}
