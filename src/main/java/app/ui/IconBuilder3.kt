/*
 * Lazily builds a 24 by 24 dp vector icon from two closed, filled subpaths and stores it in the
 * top-level cachedIcon. Only the first read builds the icon; later reads return the same instance.
 * The receiver is unused, and setting cachedIcon back to null forces a rebuild on the next read.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

@JvmField
var cachedIcon: RippleSpec? = null

@Suppress("UnusedReceiverParameter")
val DefaultHolder5.icon: RippleSpec
    get() {
        val cached = cachedIcon
        if (cached != null) {
            return cached
        }
        val defaultWidth = Dp(24.0f)
        val defaultHeight = Dp(24.0f)
        val shift = (SeedSource.seed xor 0xffffc413.toInt()).toShort()
        val offset = (SeedSource.seed xor 0xffff8881.toInt()).toShort()
        // Decodes the icon name
        val codes = IntArray("".length)
        val reader = CodePointIterator("")
        var count = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val mapper = CharMapper.of(codePoint)
            // Each output code is the input code's value plus shift, offset and its own index, so
            // equal input characters at different positions map to different outputs.
            codes[count] = mapper.fromValue(shift + count + mapper.toValue(codePoint) + offset)
            count++
        }
        val name = String(codes, 0, count)
        // The 24 by 24 viewport matches the 24 dp size, so path coordinates map one unit per dp.
        val builder = ImageVectorBuilder(
            name,
            defaultWidth,
            defaultHeight,
            24.0f, 24.0f,
            autoMirror = false,
        )
        val fillType = VectorDefaults.defaultFillType()
        val fillColor = ColorPalette.success
        val fill = InlineColor(fillColor)
        val cap = LineCap.flat
        val join = LineJoin.standard
        val path = b.d(16.5f, 3.0f)
        path.curveToRelative(-1.74f, 0.0f, -3.41f, 0.81f, -4.5f, 2.09f)
        path.curveTo(10.91f, 3.81f, 9.24f, 3.0f, 7.5f, 3.0f)
        path.curveTo(4.42f, 3.0f, 2.0f, 5.42f, 2.0f, 8.5f)
        path.curveToRelative(0.0f, 3.78f, 3.4f, 6.86f, 8.55f, 11.54f)
        path.lineTo(12.0f, 21.35f)
        path.lineToRelative(1.45f, -1.32f)
        path.curveTo(18.6f, 15.36f, 22.0f, 12.28f, 22.0f, 8.5f)
        path.curveTo(22.0f, 5.42f, 19.58f, 3.0f, 16.5f, 3.0f)
        path.close()
        // Starts a second closed subpath after the first is closed; both go into the same path
        // with the same fill.
        path.moveTo(12.1f, 18.55f)
        path.lineToRelative(-0.1f, 0.1f)
        path.lineToRelative(-0.1f, -0.1f)
        path.curveTo(7.14f, 14.24f, 4.0f, 11.39f, 4.0f, 8.5f)
        path.curveTo(4.0f, 6.5f, 5.5f, 5.0f, 7.5f, 5.0f)
        path.curveToRelative(1.54f, 0.0f, 3.04f, 0.99f, 3.57f, 2.36f)
        path.horizontalLineToRelative(1.87f)
        path.curveTo(13.46f, 5.99f, 14.96f, 5.0f, 16.5f, 5.0f)
        path.curveToRelative(2.0f, 0.0f, 3.5f, 1.5f, 3.5f, 3.5f)
        path.curveToRelative(0.0f, 2.89f, -3.14f, 5.74f, -7.9f, 10.05f)
        path.close()
        // The path is added with the success-colored fill, a null stroke argument, and the cap and
        // join chosen above; build() then yields the icon.
        val icon = builder.addPath(
            path.nodes(),
            fillType,
            "",
            fill,
            1.0f,
            null,
            1.0f,
            1.0f,
            cap,
            join,
            1.0f,
        ).build()
        cachedIcon = icon
        return icon
    }
