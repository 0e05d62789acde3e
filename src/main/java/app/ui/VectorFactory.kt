package app.ui

private val VectorFactory =
    { data: AnimationValue ->
        val x = data.x()
        val y = data.y()
        val z = data.z()
        Measurement2(
            x = x,
            pair = Offset.fromPacked((y.toRawBits().toLong() shl 32) or (z.toRawBits().toLong() and 0xFFFFFFFFL)),
            w = data.w()
        )
    }
