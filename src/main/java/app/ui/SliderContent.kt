/*
 * Restart lambda for the Slider composable. When the composer calls it again, it reruns Slider
 * with the captured arguments and sets bit 0 of the captured changed flags. The changedFlags
 * argument it receives is ignored.
 */
package app.ui

class SliderContent(val state: SliderStateHolder, val label: String, val modifier: Modifier, val colors: ContextHolder, val metrics: LongReducer, val value: Float, val onChange: SliderCallback, val changed: Int, val flags: Int) : LambdaBase(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        Slider(this.state, this.label, this.modifier, this.colors, this.metrics, this.value, this.onChange, composer, ChangedFlags.update(this.changed or 1), this.flags);
    }
}
