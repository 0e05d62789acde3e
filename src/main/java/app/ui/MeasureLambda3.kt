/*
 * Composable lambda that calls MeasureLayout.measure with its captured arguments and the given
 * composer.
 */
package app.ui

internal class MeasureLambda3(
    private val measurer: (Any?) -> Any?,
    private val modifier: Modifier,
    private val startSpacing: (Any?) -> Any?,
    private val endSpacing: (Any?) -> Any?,
    private val content: (Any?) -> Any?,
    private val changedBits: Int,
    private val flags: Int,
) : LambdaBase(accessor = 2), (Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) {
        // The incoming p2 is ignored: changed is rebuilt from the captured bits with bit 0 set,
        // and flags pass through unchanged.
        MeasureLayout.measure(
            measurer = measurer,
            modifier = modifier,
            startSpacing = startSpacing,
            endSpacing = endSpacing,
            content = content,
            composer = p1,
            changed = FlagUtils2.changed(changedBits or 0x1),
            flags = flags,
        )
    }
}
