package app.ui

class MaxSizeTrimmer(
    val max: Int,
) : Callback3Trimmer {
    override fun shouldRetain(previous: Any, next: Any) = true
    override fun trim(holder: WrappedObjectSet) {
        val size = holder.size()
        if (size > max) {
            holder.trimTo(max)
        }
    }
}
