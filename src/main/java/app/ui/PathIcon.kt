/*
 * Lazily builds a 24 by 24 dp vector icon with a decoded name and one black-filled path, then
 * caches it in cachedIcon so later calls return it without rebuilding; the parameter is ignored.
 */
package app.ui

/**
 * Stays null until the first icon call finishes building, then holds the instance that later calls
 * return.
 */
var cachedIcon: DeprecatedLifecycleObserverGroup? = null

fun icon(@Suppress("UNUSED_PARAMETER") unused: DefaultSentinel): DeprecatedLifecycleObserverGroup {
    val existing = cachedIcon
    if (existing != null) {
        Objects2.checkNotNull(existing)
        return existing
    }
    // Decode the embedded string.
    val key = (KeySource.key() xor 0x29d6).toShort()
    val codePoints = IntArray("".length)
    val reader = CodePointReader("")
    var index = 0
    while (reader.hasNext()) {
        val ch = reader.nextChar()
        val codec = CharCodec.forChar(ch)
        // Each code point adds key XORed with its index to the input offset, so key 4 at index 1
        // adds 5.
        codePoints[index] = codec.fromOffset((key.toInt() xor index) + codec.toOffset(ch))
        index++
    }
    val vectorName = String(codePoints, 0, index)
    // The viewport equals the dp size, so one path unit maps to one dp.
    val built = ImageVectorBuilder(
        name = vectorName,
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
        autoMirror = false
    ).apply {
        val black = InlineColor(Color2.black())
        addPath(
            pathData = PathBuilder3()
                .apply {
                    // This subpath spans 3 to 16 on both axes around 9.5,9.5 and extends toward
                    // 20.49,19.
                    moveTo(15.5f, 14f)
                    horizontalTo(-0.79f)
                    relativeMoveTo(-0.28f, -0.27f)
                    curveTo(15.41f, 12.59f, 16f, 11.11f, 16f, 9.5f)
                    curveTo(16f, 5.91f, 13.09f, 3f, 9.5f, 3f)
                    quadTo(3f, 5.91f, 3f, 9.5f)
                    quadTo(5.91f, 16f, 9.5f, 16f)
                    relativeCurveTo(1.61f, 0f, 3.09f, -0.59f, 4.23f, -1.57f)
                    relativeMoveTo(0.27f, 0.28f)
                    verticalTo(0.79f)
                    relativeMoveTo(5f, 4.99f)
                    lineTo(20.49f, 19f)
                    relativeMoveTo(-4.99f, -5f)
                    close()
                    // The closed second subpath spans 5 to 14 around the same centre.
                    moveTo(9.5f, 14f)
                    curveTo(7.01f, 14f, 5f, 11.99f, 5f, 9.5f)
                    quadTo(7.01f, 5f, 9.5f, 5f)
                    quadTo(14f, 7.01f, 14f, 9.5f)
                    quadTo(11.99f, 14f, 9.5f, 14f)
                    close()
                }.build(),
            name = "",
            fill = black,
            pathFillType = MemberConstantsCore2.success(),
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = LineCapStyle.standard(),
            strokeLineJoin = LineJoinStyle.standard(),
            strokeLineMiter = 1f
        )
    }.build()
    // Stored before returning so that later calls skip both decoding and building.
    cachedIcon = built
    Objects2.checkNotNull(built)
    return built
}
