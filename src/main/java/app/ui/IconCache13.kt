/*
 * Builds a 24 by 24 vector icon once and keeps it in a companion field, so later calls return the
 * same ImageVector. icon() first checks that field, then derives the builder name through a
 * per-character transform, fills one path with a solid brush, and stores the result before
 * returning it.
 */
package app.ui

internal class IconCache13 {
    companion object {
        private var cachedIcon: ImageVector? = null

        fun icon(historyDefaults: HistoryDefaults): ImageVector {
            // A non-null cached value skips all building, so changes to the path below take effect
            // only once the field is empty again.
            val cached = IconCache13.cachedIcon
            if (cached != null) {
                return cached
            }
            val width = dp2(24.0f)
            val height = dp2(24.0f)
            val seed = (SlotStore.currentSlot() xor 27698).toShort()
            val offset = (SlotStore.currentSlot() xor 12315).toShort()
            val chars = IntArray("".length)
            val cursor = StringCursor("")
            var i = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.nextCodePoint()
                val entry = CharDecoder.entryFor(codePoint)
                // Each code point is shifted by seed plus its index minus offset and then
                // re-encoded; i also counts the characters kept for the name.
                chars[i] = entry.encode(seed + i + entry.decode(codePoint) - offset)
                i++
            }
            val name = String(chars, 0, i)
            val builder = ImageVectorBuilder(name, width, height, 24.0f, 24.0f, 0L, 0, true, 96, null)
            val fillValue = ColorProvider.nextValue()
            val color = Color2.Blue.value()
            val brush = SolidBrush(color)
            val paletteFlags = ColorPalette.currentFlags()
            val contentCode = ContentKind.currentCode()
            // Path coordinates are in the 24 by 24 viewport units given to the builder above.
            val path = PathBuilder3()
            path.moveTo(20.0f, 11.0f)
            path.verticalLineTo(7.83f)
            path.relativeCurveTo(5.59f, -5.59f)
            path.lineTo(12.0f, 4.0f)
            path.relativeCurveTo(-8.0f, 8.0f)
            path.relativeCurveTo(8.0f, 8.0f)
            path.relativeCurveTo(1.41f, -1.41f)
            path.lineTo(7.83f, 13.0f)
            path.verticalLineTo(20.0f)
            path.horizontalLineTo(-2.0f)
            path.close()
            val icon = ImageVectorBuilder.addPath(builder, path.build(), fillValue, "", brush, 1.0f, null, 1.0f, 1.0f, paletteFlags, contentCode, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).build()
            IconCache13.cachedIcon = icon
            return icon
        }
    }
}
