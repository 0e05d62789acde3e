package app.ui

// Places [anchor] at the position resolved from [startTime] and the packed (x, y) offset.
@Marker4
class LayoutFunction(
    val host: LayoutNodeHost,
    val startTime: Long,
    val x: Int,
    val y: Int,
    val clock: LayoutScope,
    val anchor: Item4,
) : SingleArgFunction<Canvas2, Unit> {
    override fun invoke(c: Canvas2) {
        // x fills the high 32 bits and y the low 32. Masking stops a negative y overwriting x, so
        // x=1, y=-1 packs to 0x00000001FFFFFFFF.
        val total = host.layoutState().resolve(
            startTime,
            Position.pack((x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)),
            clock.now()
        )
        with(c) { anchor.place(total) }
    }
}
