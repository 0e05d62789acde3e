package app.ui

/** Places each of [nodes] in the scope it is invoked with. */
internal class NodeApplier(
    private val nodes: List<LazyListMeasuredItem>,
    private val config: LayoutConfig,
    private val converter: UnitConverter,
) : (Canvas2) -> Unit {
    override fun invoke(element: Canvas2): Unit =
        nodes.forEach { it.placeAt((element), config, converter.current()) }
}
