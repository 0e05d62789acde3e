/*
 * Provides composable accessors that read the current icon size, shape, border color and
 * background color from Defaults16.
 */
package app.ui

import androidx.compose.runtime.Composable

object ResourceLoader3 {
    val SCALE = FloatDp.constructorValue(0.0f)

    @Composable
    fun iconSizeValue(): Long = Defaults16.iconSize.current

    @Composable
    fun shapeValue(): Long = Defaults16.shape.current

    @Composable
    fun borderColorValue(): Long = Defaults16.borderColor.current

    @Composable
    fun backgroundColorValue(): Long = Defaults16.backgroundColor.current

    /**
     * Builds a new arrangement spec from Defaults16.minSize through PaintFactory on each call.
     */
    @Composable
    fun arrangementSpec(): ArrangementSpec = PaintFactory.paint(Defaults16.minSize)
}
