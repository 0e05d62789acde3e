package app.ui

object ZeroLongMapper : Function1<Position, Position> {
    // The input is ignored; the result always packs zero into both halves.
    override fun invoke(pos: Position): Position =
        Position(0L and 0xffffffffL or (0L shl 32))
}
