/*
 * Unpacks a PackedPoint, or its raw Long, into a Vector2 of its x and y parts.
 */
package app.ui

object LongToPairMapper : LambdaBase<Vector2>(1), SingleArgFunction<PackedPoint, Vector2>{
    override fun invoke(p: PackedPoint): Vector2 =
        toPair(p.packedValue)

    fun toPair(l: Long): Vector2 {
        val x = PackedPoint.getX(l)
        val y = PackedPoint.getY(l)
        return Vector2(x, y)
    }
}
