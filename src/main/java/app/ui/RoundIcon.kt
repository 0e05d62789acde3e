/*
 * Builds a 24 by 24 black-filled vector icon on the first call and stores it in roundIcon. Every
 * later call returns that same instance. The path has two subpaths: a right-pointing arrow, and a
 * rounded square frame whose left wall has a gap that the arrow's shaft passes through.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

object RoundIcon {

    /**
     * Stays null until the first call finishes building the icon.
     */
    var roundIcon: RippleSpec? = null

    fun roundIcon(holder: Holder3): RippleSpec {
        if (roundIcon != null) {
            Objects2.touch(roundIcon)
            return roundIcon!!
        }
        // Width and height of 24 match the 24 by 24 viewport values passed to the builder.
        val f = FloatDp.constructorValue(24.0f)
        val f2 = FloatDp.constructorValue(24.0f)
        val name = DigestHelper.decodeWithOffset("", (SeedGenerator3.current() xor -0x47e5).toShort(), (SeedGenerator3.current() xor -0x44a1).toShort())
        val builder = ImageVectorBuilder(name, f, f2, 24.0f, 24.0f, 0L, 0, true, 96, null)
        val fillType = PathFillTypes.defaultFillType()
        val black = Color2.Companion.getBlack()
        val brush = SolidColorBrush(black, null)
        val strokeCap = StrokeCap2.Companion.getDefaultCap()
        val strokeJoin = StrokeJoin2.Companion.getDefaultJoin()
        val path = b.v(10.09f, 15.59f, 11.5f, 17.0f)
        // The two 5 by 5 relative steps draw the arrowhead's outer edges. The -1.41, 1.41 step and
        // the lineTo to (12.67, 11) cut its inner notch. The shaft then runs from x 12.67 to x 3
        // and back 2 units lower, so it is 2 units thick, from y 11 to y 13.
        path.lineToRelative(5.0f, -5.0f)
        path.lineToRelative(-5.0f, -5.0f)
        path.lineToRelative(-1.41f, 1.41f)
        path.lineTo(12.67f, 11.0f)
        path.horizontalLineTo(3.0f)
        path.verticalLineToRelative(2.0f)
        path.horizontalLineToRelative(9.67f)
        path.lineToRelative(-2.58f, 2.59f)
        path.close()
        // Second subpath: a frame from (3, 3) to (21, 21) with corners of radius 2 and walls 2
        // units thick. Tracing it, the left wall is drawn only from y 5 to 9 and from y 15 to 19,
        // which leaves the opening for the arrow between y 9 and y 15.
        path.moveTo(19.0f, 3.0f)
        path.horizontalLineTo(5.0f)
        path.curveToRelative(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
        path.verticalLineToRelative(4.0f)
        path.horizontalLineToRelative(2.0f)
        path.verticalLineTo(5.0f)
        path.horizontalLineToRelative(14.0f)
        path.verticalLineToRelative(14.0f)
        path.horizontalLineTo(5.0f)
        path.verticalLineToRelative(-4.0f)
        path.horizontalLineTo(3.0f)
        path.verticalLineToRelative(4.0f)
        path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
        path.horizontalLineToRelative(14.0f)
        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
        path.verticalLineTo(5.0f)
        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
        path.close()
        val icon = ImageVectorBuilder.addPath(builder, path.toNodes(), fillType, "", brush,
            1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).buildVector()
        // The cache is filled only after buildVector returns.
        roundIcon = icon
        Objects2.touch(icon)
        return icon
    }
}
