package app.ui

internal class DrawPolicy : FrameSink {
    override fun isHidden(item: Item3): Boolean = !(item.itemInfo()?.isPinned() == true)
    override fun draw(
        item: Item3,
        offset: Long,
        sink: NameCollector,
        scale: Int,
        isLast: Boolean,
    ) {
        item.paint(offset, sink, scale, isLast)
    }

    override fun isFiltered(filter: BaseFilter): Boolean = false

    override fun size(): Int = FlagSet.flag(8)
}
