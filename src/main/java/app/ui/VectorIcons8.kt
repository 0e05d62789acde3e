/*
 * Lazily builds a 24 by 24 dp vector image on the first read of the IconSet extension property,
 * stores it in the public field and returns that cached instance afterwards. It holds two paths
 * with the same fill colour: an opaque house silhouette made of an outer edge plus an inner wall
 * line, and a 0.3-alpha fill of the area inside that line.
 */
package app.ui

public object VectorIcons8 {
    @JvmField
    public var _lightCircle: ImageVector? = null

    @JvmStatic
    public val IconSet.lightCircle: ImageVector
        get() {
            // Assigning null to the public field makes the next read rebuild the image.
            if (_lightCircle != null) {
                return _lightCircle!!
            }
            _lightCircle = ImageVector.Builder(
                name = AppInitializer.decode("pe1gU(plYR\$m", (RandomSource2.next() xor 0x3e66).toShort(), (RandomSource2
                        .next() xor 0x177d).toShort()),
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
                autoMirror = false
            ).apply {
                path(
                    fill = InlineColor(Color2.Default.value()),
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StatusCode2.Current.value(),
                    strokeLineJoin = ContentKind.Unset.codeOf(),
                    strokeLineMiter = 1.0f,
                    pathFillType = PathDefaults.fillType()
                ) {
                    // Outer edge from the roof peak: (12,3) to (2,12), then relative steps reach
                    // (5,12), (5,20), (11,20), (11,14), (13,14), (13,20), (19,20), (19,12),
                    // (22,12) and back to the peak.
                    moveTo(12.0f, 3.0f)
                    lineTo(2.0f, 12.0f)
                    horizontalLineToRelative(3.0f)
                    verticalLineToRelative(8.0f)
                    horizontalLineToRelative(6.0f)
                    verticalLineToRelative(-6.0f)
                    horizontalLineToRelative(2.0f)
                    verticalLineToRelative(6.0f)
                    horizontalLineToRelative(6.0f)
                    verticalLineToRelative(-8.0f)
                    horizontalLineToRelative(3.0f)
                    lineTo(12.0f, 3.0f)
                    close()
                    // Inner line two units inside the walls: (17,18), (15,18), (15,12), (9,12),
                    // (9,18), (7,18), (7,10.19), inner peak (12,5.69), then (17,10.19).
                    moveTo(17.0f, 18.0f)
                    horizontalLineToRelative(-2.0f)
                    verticalLineToRelative(-6.0f)
                    lineTo(9.0f, 12.0f)
                    verticalLineToRelative(6.0f)
                    lineTo(7.0f, 18.0f)
                    verticalLineToRelative(-7.81f)
                    lineToRelative(5.0f, -4.5f)
                    lineToRelative(5.0f, 4.5f)
                    lineTo(17.0f, 18.0f)
                    close()
                }
                path(
                    fill = InlineColor(Color2.Default.value()),
                    fillAlpha = 0.3f,
                    stroke = null,
                    strokeAlpha = 0.3f,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = StatusCode2.Current.value(),
                    strokeLineJoin = ContentKind.Unset.codeOf(),
                    strokeLineMiter = 1.0f,
                    pathFillType = PathDefaults.fillType()
                ) {
                    // Retraces that inner line in reverse, so the translucent fill covers the same
                    // enclosed area.
                    moveTo(7.0f, 10.19f)
                    verticalLineTo(18.0f)
                    horizontalLineToRelative(2.0f)
                    verticalLineToRelative(-6.0f)
                    horizontalLineToRelative(6.0f)
                    verticalLineToRelative(6.0f)
                    horizontalLineToRelative(2.0f)
                    verticalLineToRelative(-7.81f)
                    lineToRelative(-5.0f, -4.5f)
                    close()
                }
            }.build()
            return _lightCircle!!
        }
}
