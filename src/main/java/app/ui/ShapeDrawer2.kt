/*
 * Captures the arguments of a LinearProgressBar call so that the composer can invoke this
 * two-argument function and run that call again. The color values are held as raw Long values.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

// Recomposes LinearProgressBar with the arguments of its previous call
class LinearProgressRestart(
    val progress: ValueProvider<Float>,
    val modifier: Modifier,
    val color: Long,
    val backgroundColor: Long,
    val capStyle: Int,
    val spacing: Float,
    val onDraw: DrawingScope.() -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Bit 0 is set on changedFlags before refreshChangedFlags runs, so 6 becomes 7, and
     * defaultFlags is passed on unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        LinearProgressBar(
            progress,
            modifier,
            color,
            backgroundColor,
            capStyle,
            spacing,
            onDraw,
            composer,
            refreshChangedFlags(changedFlags or 1),
            defaultFlags,
        )
    }
}
