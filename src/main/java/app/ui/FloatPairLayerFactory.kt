/*
 * Lays out an item from the fixed width and height: both are turned into ints, resolved through
 * the anchor, and the resolved size is laid out with an ItemPlacer.
 */
package app.ui

public class FloatPairLayerFactory(
    private val width: Float,
    private val height: Float
) : Function3<LayoutScope, Anchor3, Modifier, Dimensions> {
    override fun invoke(layoutScope: LayoutScope, anchor: Anchor3, modifier: Modifier): Dimensions {
        return invoke(layoutScope, anchor, modifier.unbox())
    }

    public operator fun invoke(layoutScope: LayoutScope, anchor: Anchor3, constraints: Long): Dimensions {
        // toInt truncates toward zero, so 10.9f becomes 10.
        val item = anchor.resolve(
            Modifier.fromInt(
                width.toInt(),
                height.toInt()
            )
        )
        return layoutScope.layout(item.width(), item.height(), placementBlock = ItemPlacer(item))
    }
}
