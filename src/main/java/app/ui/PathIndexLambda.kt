package app.ui

import kotlin.jvm.internal.Lambda

class PathIndexLambda(
    @JvmField val `$clock`: Clock,
    @JvmField val `$index`: MutableState<Position>
) : Lambda<Unit>(1), Function1<PackedIndex, Unit> {
    override fun invoke(index: PackedIndex) {
        // y is masked to 32 bits so a negative y cannot spill into x's half. For example, x = 1
        // and y = -1 pack to 0x00000001FFFFFFFF.
        val x = `$clock`.toIndex(index.x)
        // x goes into the high 32 bits, y into the low 32 bits
        PositionStates.setPosition(
            `$index`,
            Position((`$clock`.toIndex(index.y).toLong() and 0xffffffffL) or (x.toLong() shl 32))
        )
    }
}
