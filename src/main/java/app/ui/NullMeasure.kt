/*
 * Transform that ignores its input and maps every float to 0f.
 */
package app.ui

class NullMeasure : FloatTransform2 {
    override fun transform(float: Float) = 0f
}
