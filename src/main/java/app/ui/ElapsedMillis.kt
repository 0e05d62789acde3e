package app.ui

object ElapsedMillis : LambdaBase(1), SingleArgFunction<Vector2, Any> {
    /**
     * Returns the same Long as toPackedLong, boxed as Any.
     */
    override fun invoke(arg: Vector2): Any = toPackedLong(arg)

    // Packs the point's two coordinates into a single Long.
    fun toPackedLong(arg: Vector2): Long =
        PointPacker.pack(arg.x, arg.y)
}
