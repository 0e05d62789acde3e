package app.ui

// Maps an item to its raw value as an Int.
object Marker4 : Function1<MeasuredItem, Int> {
    override fun invoke(item: MeasuredItem): Int = item.rawValue().toInt()
}
