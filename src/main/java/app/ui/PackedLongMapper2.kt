/*
 * Turns a LayoutKeys' packed long into a Vector2 using the LayoutKeys xOf and yOf extractors.
 */
package app.ui

object PackedLongMapper2 : (LayoutKeys) -> Vector2 {
    override fun invoke(modifier: LayoutKeys): Vector2 = modifier.packed().unpack()

    fun Long.unpack(): Vector2 = Vector2(
        x = LayoutKeys.xOf(this),
        y = LayoutKeys.yOf(this)
    )
}
