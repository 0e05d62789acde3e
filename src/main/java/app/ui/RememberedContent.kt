/*
 * Holds every argument of a range slider render call so the composition can run again later.
 * invoke forwards them all to FloatBits2.render, together with the composer it receives.
 */
package app.ui

class RememberedContent(
    val valueRange: SortedRange<Float>,
    val onValueChange: SingleArgFunction<SortedRange<Float>, Unit>,
    val modifier: Modifier,
    val enabled: Boolean,
    val initial: SortedRange<Float>,
    val onFinished: ValueProducer<Unit>?,
    val slots: ItemSlots,
    val startContent: ChunkSource?,
    val exitAnim: ChunkSource?,
    val leadingContent: Function3<SliderState2, Composer?, Int, Unit>?,
    val trailingContent: Function3<SliderState2, Composer?, Int, Unit>?,
    val overlayContent: Function3<SliderState2, Composer?, Int, Unit>?,
    val width: Int,
    val changed: Int,
    val changed2: Int,
    val gravity: Int,
) : BinaryFunction2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // The first changed mask is ORed with 1 before updateFlags, so that bit is always set on
        // this call. changed2 goes through updateFlags as it is. The p2 argument is not used.
        FloatBits2.render(
            valueRange, onValueChange, modifier, enabled, initial,
            onFinished, slots, startContent, exitAnim,
            leadingContent, trailingContent, overlayContent, width, p1,
            FlagUtils2.updateFlags(changed or 1),
            FlagUtils2.updateFlags(changed2),
            gravity
        )
    }
}
