/*
 * Builds a 24 by 24 vector image from three filled paths and keeps it in a static field, so the
 * path data is assembled only on the first call and later calls get the same object back. The
 * builder's name is computed at run time by shifting each code point of a literal by two seed
 * values and by its position. All three paths use the same fill brush and fill type. The first
 * path is drawn at 0.3 alpha and the other two are fully opaque, and they are painted in the order
 * they are added.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

public object BarcodeIcon {
    /**
     * JvmField exposes cached as a plain static field to Java callers; null means the icon has not
     * been built yet.
     */
    @JvmField
    var cached: ImageVector? = null

    /**
     * Returns the cached instance if there is one; otherwise it builds a new icon, stores it and
     * returns it.
     */
    public fun barcodeIcon(sentinel: DefaultSentinel): ImageVector {
        val existing = cached
        if (existing != null) {
            return existing
        }

        val b0 = FloatDp.constructorValue(24.0f)
        val b1 = FloatDp.constructorValue(24.0f)
        // Both seeds are read once, before the loop: each is the shared SeededRandom state XORed
        // with a fixed constant and cut to 16 bits, so the derived name depends on that state at
        // call time.
        val s0 = (SeededRandom.state() xor 48338).toShort()
        val s1 = (SeededRandom.state() xor 61115).toShort()
        // For the code point at position idx, the loop subtracts s0 + idx and then s1 from its
        // char value before decoding. arr is sized by UTF-16 length, which is never less than the
        // code point count, and only the first idx entries are turned into the string.
        val name = "".let { str ->
            val arr = IntArray(str.length)
            var idx = 0
            val iter = CodePointIterator(str)
            while (iter.hasNext()) {
                val cp = iter.nextCodePoint()
                val dec = CharDecoder.of(cp)
                arr[idx] = dec.decode(dec.charAt(cp) - (s0 + idx) - s1)
                idx++
            }
            String(arr, 0, idx)
        }

        // The 24.0f viewport width and height match the dp sizes in b0 and b1, so one path unit
        // maps to one dp.
        val builder = ImageVectorBuilder(name, b0, b1, 24.0f, 24.0f, 0L, 0, false, 96, null)

        // First layer, at 0.3 for both alpha values; because paths render in insertion order, it
        // sits beneath the two opaque paths added after it.
        builder.addPath(
            pathData = b.d(12.0f, 4.0f).apply {
                cubicTo(-4.42f, 0.0f, -8.0f, 3.58f, -8.0f, 8.0f)
                cubicTo(0.0f, 1.95f, 0.7f, 3.73f, 1.86f, 5.12f)
                arcTo(7.55f, 15.8f, 9.68f, 15.0f, 12.0f, 15.0f)
                lineTo(4.45f, 0.8f, 6.14f, 2.12f)
                arcTo(19.3f, 15.73f, 20.0f, 13.95f, 20.0f, 12.0f)
                arcTo(20.0f, 7.58f, 16.42f, 4.0f, 12.0f, 4.0f)
                close()
                moveTo(12.0f, 13.0f)
                cubicTo(-1.93f, 0.0f, -3.5f, -1.57f, -3.5f, -3.5f)
                arcTo(8.5f, 7.57f, 10.07f, 6.0f, 12.0f, 6.0f)
                lineTo(3.5f, 1.57f, 3.5f, 3.5f)
                arcTo(15.5f, 11.43f, 13.93f, 13.0f, 12.0f, 13.0f)
                close()
            }.nodes(),
            pathFillType = ColorProvider.defaultSpacing(),
            name = "",
            brush = InlineColor(Color2.Blue.warmUp(), null),
            alpha = 0.3f,
            brush1 = null,
            alpha1 = 0.3f,
            strokeWidth = 1.0f,
            strokeLineCap = ColorPalette.Unset(),
            strokeLineJoin = ContentKind.Unset.flags(),
            strokeLineMiter = 1.0f
        )

        // Second layer, fully opaque, made of three closed subpaths that start at (12, 2), (12,
        // 20) and (18.14, 17.12).
        builder.addPath(
            pathData = b.d(12.0f, 2.0f).apply {
                arcTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                cubicTo(0.0f, 5.52f, 4.48f, 10.0f, 10.0f, 10.0f)
                lineTo(10.0f, -4.48f, 10.0f, -10.0f)
                arcTo(22.0f, 6.48f, 17.52f, 2.0f, 12.0f, 2.0f)
                close()
                moveTo(12.0f, 20.0f)
                cubicTo(-1.74f, 0.0f, -3.34f, -0.56f, -4.65f, -1.5f)
                arcTo(8.66f, 17.56f, 10.26f, 17.0f, 12.0f, 17.0f)
                lineTo(3.34f, 0.56f, 4.65f, 1.5f)
                arcTo(15.34f, 19.44f, 13.74f, 20.0f, 12.0f, 20.0f)
                close()
                moveTo(18.14f, 17.12f)
                arcTo(16.45f, 15.8f, 14.32f, 15.0f, 12.0f, 15.0f)
                lineTo(-4.45f, 0.8f, -6.14f, 2.12f)
                arcTo(4.7f, 15.73f, 4.0f, 13.95f, 4.0f, 12.0f)
                cubicTo(0.0f, -4.42f, 3.58f, -8.0f, 8.0f, -8.0f)
                lineTo(8.0f, 3.58f, 8.0f, 8.0f)
                arcTo(20.0f, 13.95f, 19.3f, 15.73f, 18.14f, 17.12f)
                close()
            }.nodes(),
            pathFillType = ColorProvider.defaultSpacing(),
            name = "",
            brush = InlineColor(Color2.Blue.warmUp(), null),
            alpha = 1.0f,
            brush1 = null,
            alpha1 = 1.0f,
            strokeWidth = 1.0f,
            strokeLineCap = ColorPalette.Unset(),
            strokeLineJoin = ContentKind.Unset.flags(),
            strokeLineMiter = 1.0f
        )

        // The third path is added, and build() then turns the builder into the finished
        // ImageVector that is stored below.
        val finalIcon = builder.addPath(
            pathData = b.d(12.0f, 5.93f).apply {
                cubicTo(-1.93f, 0.0f, -3.5f, 1.57f, -3.5f, 3.5f)
                cubicTo(0.0f, 1.93f, 1.57f, 3.5f, 3.5f, 3.5f)
                lineTo(3.5f, -1.57f, 3.5f, -3.5f)
                arcTo(15.5f, 7.5f, 13.93f, 5.93f, 12.0f, 5.93f)
                close()
                moveTo(12.0f, 10.93f)
                cubicTo(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f)
                lineTo(0.67f, -1.5f, 1.5f, -1.5f)
                lineTo(1.5f, 0.67f, 1.5f, 1.5f)
                horizontalLineTo(12.83f, 10.93f, 12.0f, 10.93f)
                close()
            }.nodes(),
            pathFillType = ColorProvider.defaultSpacing(),
            name = "",
            brush = InlineColor(Color2.Blue.warmUp(), null),
            alpha = 1.0f,
            brush1 = null,
            alpha1 = 1.0f,
            strokeWidth = 1.0f,
            strokeLineCap = ColorPalette.Unset(),
            strokeLineJoin = ContentKind.Unset.flags(),
            strokeLineMiter = 1.0f
        ).build()

        // Storing the icon before returning makes every later call take the early return and skip
        // all construction.
        cached = finalIcon
        return finalIcon
    }
}
