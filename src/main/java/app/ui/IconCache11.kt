/*
 * Builds a 24-by-24 vector image once and returns the same built object on every later call.
 * getParticleResourceProvider checks the cached field first; otherwise it makes an
 * ImageVectorBuilder whose name comes from a code-point loop, adds one filled path of three closed
 * shapes, builds it and stores the result before returning it.
 */
package app.ui

object IconCache11 {
    /**
     * Null until the first build finishes; after that it short-circuits every call.
     */
    private var cache: RippleSpec? = null

    fun getParticleResourceProvider(ux: BuilderScope): RippleSpec {
        cache?.let { return it }
        val resId = ImageVectorBuilder(
            run {
                // The key is cut to a 16-bit short and widened back, so it lies in -32768..32767.
                // Each code point is then lowered by twice the key plus its position; for example,
                // key 10 at index 3 subtracts 23.
                val key = (KeySource.nextKey() xor 0x2795).toShort().toInt()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var index = 0
                while (reader.hasMore()) {
                    val codePoint = reader.nextCodePoint()
                    val codec = CharCodec.forCodePoint(codePoint)
                    codes[index] = codec.encode(codec.decode(codePoint) - (key + key + index))
                    index++
                }
                String(codes, 0, index)
            },
            Constants.scaled(24.0f),
            Constants.scaled(24.0f),
            24.0f,
            24.0f,
            autoMirror = false
        )
        val result = resId.addPath(
            PathBuilder().run {
                moveTo(4.47f, 21.0f)
                horizontalLineTo(15.06f)
                curveTo(1.54f, 0.0f, 2.5f, -1.67f, 1.73f, -3.0f)
                lineTo(13.73f, 4.99f)
                curveTo(-0.77f, -1.33f, -2.69f, -1.33f, -3.46f, 0.0f)
                lineTo(2.74f, 18.0f)
                curveTo(-0.77f, 1.33f, 0.19f, 3.0f, 1.73f, 3.0f)
                close()
                moveTo(12.0f, 14.0f)
                curveTo(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                verticalLineTo(-2.0f)
                curveTo(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
                quadTo(1.0f, 0.45f, 1.0f, 1.0f)
                verticalLineTo(2.0f)
                curveTo(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                close()
                moveTo(13.0f, 18.0f)
                horizontalLineTo(-2.0f)
                verticalLineTo(-2.0f)
                horizontalLineTo(2.0f)
                verticalLineTo(2.0f)
                close()
                build()
            },
            DEFAULT_FILL(),
            "",
            SolidColor(Color2.Blue.grayValue),
            1.0f,
            null,
            1.0f,
            1.0f,
            ColorPalette.Black,
            ContentKind.Unset,
            1.0f
        ).build()
        this.cache = result
        return result
    }
}
