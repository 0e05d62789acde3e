/*
 * Maps a packed colour to an AnimationValue by converting it under the current Flag value and then
 * splitting out alpha, red, green and blue.
 */
package app.ui

object BoundsMapper2 : (Color2) -> AnimationValue {
    override fun invoke(color: Color2): AnimationValue = toBounds(color.packed)

    fun toBounds(packed: Long): AnimationValue {
        val converted = Color2.convert(packed, Flag.current.value)
        return AnimationValue(
            alpha = Color2.getAlpha(converted),
            red = Color2.getRed(converted),
            green = Color2.getGreen(converted),
            blue = Color2.getBlue(converted)
        )
    }
}
