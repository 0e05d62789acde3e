package app.ui

class FrameTimeInvoker(
    val owner: DelegatedFrames
) : Function2<InputChange, PackedOffset, Unit> {

    override fun invoke(p1: InputChange, p2: PackedOffset) {
        onFrame(p1, p2.packedValue)
    }

    fun onFrame(change: InputChange, value: Long) {
        owner.updateFrame(value)
    }

}
