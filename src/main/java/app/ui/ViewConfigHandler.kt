/*
 * Captures every Slider argument along with three masks so that recomposition can call Slider
 * again unchanged.
 */
package app.ui

/**
 * Re-invokes [Slider] with the captured arguments when recomposed.
 */
public class ViewConfigHandler(
    val density: Density2,
    val label: String,
    val value: ValueCell<Float>,
    val modifier: Modifier3,
    val enabled: Function0<Unit>,
    val step: Int,
    val range: Int,
    val onValueChange: Callback3<Unit>,
    val colors: ValueHolder24<ColorSet>,
    val shape: LayoutOptions,
    val content: Function3<SegmentedButtonItemEntry, ComposeHost, Int, Unit>,
    val mask1: Int,
    val mask2: Int,
    val mask3: Int,
) : Function2<ComposeHost, Int, Unit> {
    override fun invoke(p1: ComposeHost, p2: Int) {
        // The incoming int is ignored. Only mask1 has bit 0 forced before Flag.changed, mask2 goes
        // through Flag.changed as it is, and mask3 is passed raw.
        Slider(
            density,
            label,
            value,
            modifier,
            enabled,
            step,
            range,
            onValueChange,
            colors,
            shape,
            content,
            p1,
            Flag.changed(mask1 or 0b1),
            Flag.changed(mask2),
            mask3,
        )
    }
}
