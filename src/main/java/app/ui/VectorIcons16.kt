/*
 * Builds a 24 by 24 icon on first access and caches it in a top-level mutable field, so the
 * builder runs only while that field is null. The vector name is made at build time by lowering
 * each decoded code point by the seed plus its index. One path with a transparent fill and no
 * stroke draws the shape.
 */
package app.ui

val IconPack.IceBagMonochrome: ImageVector
    get() {

        return IceBagMonochromeIcon
            ?: ImageVector.Builder(
                // The vector name is decoded from an encoded literal at runtime.
                name = run {
                    val seed = (IconKeys.seed() xor 0xffffa1ca.toInt()).toShort()
                    val codePoints = IntArray("".length)
                    val reader = CodePointReader("")
                    var index = 0
                    while (reader.hasMore()) {
                        val codePoint = reader.nextCodePoint()
                        val codec = CharCodec.forCodePoint(codePoint)
                        // Example: with seed 5, the code point at index 2 is lowered by 7 before
                        // it is re-encoded.
                        codePoints[index] = codec.encode(codec.decode(codePoint) - (seed + index))
                        index++
                    }
                    String(codePoints, 0, index)
                },
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                path(
                    fill = SolidColor(Color.Transparent),
                    fillAlpha = 1f,
                    stroke = null,
                    strokeAlpha = 1f,
                    strokeLineWidth = 1f,
                    strokeLineCap = StrokeCap.Round,
                    strokeLineJoin = StrokeJoin.Round,
                    strokeLineMiter = 1f
                ) {
                    // Traces a house outline. The walls run from x 5 to 19 and up to y 12, the
                    // eaves reach x 2 and 22, and the peak is at (12, 3). A door gap spans x 10 to
                    // 14, up to y 14.
                    moveTo(10f, 20f)
                    verticalLineToRelative(-6f)
                    horizontalLineToRelative(4f)
                    verticalLineToRelative(6f)
                    horizontalLineToRelative(5f)
                    verticalLineToRelative(-8f)
                    horizontalLineToRelative(3f)
                    lineTo(12f, 3f)
                    lineTo(2f, 12f)
                    horizontalLineToRelative(3f)
                    verticalLineToRelative(8f)
                    horizontalLineToRelative(5f)
                    close()
                }
            }.getVectorAsset().also {
                // Stores the built vector so later reads return it without rebuilding.
                IceBagMonochromeIcon = it
            }
    }

@JvmField
var IceBagMonochromeIcon: ImageVector? = null
