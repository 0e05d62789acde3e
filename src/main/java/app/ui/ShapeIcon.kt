/*
 * Builds one 24 by 24 vector icon on first use and caches it in cachedIcon, so later calls return
 * the same object. The icon is a single black-filled path with full fill and stroke alpha and no
 * stroke.
 */
package app.ui

object ShapeIcon {
    private var cachedIcon: RippleSpec? = null

    /**
     * Returns the cached instance when one is present, so the name decoding and the path building
     * are skipped on later calls.
     */
    fun icon(ThemeColor: EmptyConstants): RippleSpec {
        cachedIcon?.let {
            return it
        }

        // Decode the icon name
        val nameMask = (IconKey.seed() xor 0xffff8023.toInt()).toShort()
        val nameStep = (IconKey.seed() xor 0xffffda14.toInt()).toShort()
        val nameCodes = IntArray("".length)
        val nameCursor = CharCursor("")
        var nameLength = 0
        while (nameCursor.hasNext()) {
            val ch = nameCursor.next()
            val codec = CharCodec.of(ch)
            nameCodes[nameLength] = codec.charOf(codec.codeOf(ch) - ((nameLength * nameStep) xor nameMask.toInt()))
            nameLength++
        }
        val iconName = String(nameCodes, 0, nameLength)

        // The default width, default height and viewport are all 24 units, so path coordinates map
        // one to one onto the icon's default size.
        val iconObject: RippleSpec = ImageVectorBuilder(
            name = iconName,
            defaultWidth = RenderInfo.constructorValue(24f),
            defaultHeight = RenderInfo.constructorValue(24f),
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = false
        ).addPath(
            pathData = PathBuilder3()
                .moveTo(19.0f, 13.0f)
                .horizontalLineToRelative(-6.0f)
                .verticalLineToRelative(6.0f)
                .horizontalLineToRelative(-2.0f)
                .verticalLineToRelative(-6.0f)
                .horizontalLineTo(5.0f)
                .verticalLineToRelative(-2.0f)
                .horizontalLineToRelative(6.0f)
                .horizontalLineToRelativeAlt(5.0f)
                .horizontalLineToRelative(2.0f)
                .verticalLineToRelative(6.0f)
                .horizontalLineToRelative(6.0f)
                .verticalLineToRelative(2.0f)
                .close().build(),
            fill = InlineColor(Color2.Black),
            name = "",
            fillAlpha = 1f,
            strokeAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StatusCode2.defaultCode(),
            strokeLineJoin = ContentKind.defaultKind(),
            strokeLineMiter = 1f,
            stroke = null,
            pathFillType = VectorDefaults.defaultFillType()
        ).build() // Call .build() on the ImageVector

        // The icon is stored only after a full build, so a failure during building leaves the
        // cache empty and the next call tries again.
        cachedIcon = iconObject
        return cachedIcon!!
    }
}
