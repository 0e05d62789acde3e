package app.ui

object LongToPair : Function1<PackedInts, PathPoint> {

    override fun invoke(packedPoint: PackedInts): PathPoint {
        return toPair(packedPoint.raw())
    }

    fun toPair(packedPoint: Long): PathPoint {
        val x = PackedInts.getX(packedPoint)
        val y = PackedInts.getY(packedPoint)
        return PathPoint(x, y)
    }
}
