/*
 * Groups measurement lookups: a preferred size from the default ScaleTable, composable reads of
 * the ALT and MAIN color fields, and loaded text metrics combined with default decoration
 * dimensions.
 */
package app.ui

import androidx.compose.runtime.Composable

object MeasureCache {
    const val NONE = 0

    fun preferredSize() = ScaleTable.DEFAULT.size()

    val measureBinding
        @Composable get() = FieldReader.read(Color2.ALT)

    @Composable
    fun measureMetrics() =
        (ResourceLoader2.load(TextMetrics.DEFAULT) withDelay TextDecoration
            .combine(TextDecoration.defaults.width(), TextDecoration.defaults.height()))

    val measure
        @Composable get() = FieldReader.read(Color2.MAIN)

}
