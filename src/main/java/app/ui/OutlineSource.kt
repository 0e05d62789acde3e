package app.ui

interface OutlineSource {
    override fun equals(other: Any?): Boolean

    override fun hashCode(): Int

    fun measure(styleProvider: StyleProvider2, value: Long, range: RangeOption): Long

    companion object {
        val Default = FloatConstants.Default
    }
}
