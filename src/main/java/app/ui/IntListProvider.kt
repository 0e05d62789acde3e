package app.ui

interface IntListProvider {
    fun provide(
        density: Density,
        minLines: Int,
        maxLines: Int,
    ): MutableList<Int?>?
}
