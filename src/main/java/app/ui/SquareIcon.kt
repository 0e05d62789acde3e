/*
 * Builds a 24 by 24 black-filled pencil-shaped vector icon on the first call and stores it in
 * squareIcon. Every later call returns that same instance. The first subpath draws the slanted
 * body, and the second starts the piece near the top right corner before it is handed to b.p.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

object SquareIcon {

    /**
     * Stays null until the first call finishes building the icon.
     */
    var squareIcon: RippleSpec? = null

    fun squareIcon(scope: BuilderScope): RippleSpec {
        if (squareIcon != null) {
            Objects2.touch(squareIcon)
            return squareIcon!!
        }
        val f = FloatDp.constructorValue(24.0f)
        val f2 = FloatDp.constructorValue(24.0f)
        val name = CacheUtils.decodeWithOffset("", (SlotStore.next() xor 614).toShort(), (SlotStore.next() xor 4476).toShort())
        // Same viewport as RoundIcon, but the eighth argument is false here.
        val builder = ImageVectorBuilder(name, f, f2, 24.0f, 24.0f, 0L, 0, false, 96, null)
        val fillType = PathFillTypes.defaultFillType()
        val black = Color2.Companion.getBlack()
        val brush = SolidColorBrush(black, null)
        val strokeCap = StrokeCap2.Companion.getDefaultCap()
        val strokeJoin = StrokeJoin2.Companion.getDefaultJoin()
        val path = PathBuilder3()
        // Body: a diagonal band from the rounded corner near (3, 21) up to (17.81, 9.94). Its
        // upper end is the -3.75, -3.75 step to (14.06, 6.19), and the path then comes back down
        // to (3.15, 17.1).
        path.moveTo(3.0f, 17.46f)
        path.verticalLineToRelative(3.04f)
        path.curveToRelative(0.0f, 0.28f, 0.22f, 0.5f, 0.5f, 0.5f)
        path.horizontalLineToRelative(3.04f)
        path.curveToRelative(0.13f, 0.0f, 0.26f, -0.05f, 0.35f, -0.15f)
        path.lineTo(17.81f, 9.94f)
        path.lineToRelative(-3.75f, -3.75f)
        path.lineTo(3.15f, 17.1f)
        path.curveToRelative(-0.1f, 0.1f, -0.15f, 0.22f, -0.15f, 0.36f)
        path.close()
        // Starts at (20.71, 7.04), curves around the corner, and reaches (15.13, 5.12) after the
        // -1.83, 1.83 step. The 3.75 and 1.83 values given to b.p match step sizes used above.
        path.moveTo(20.71f, 7.04f)
        path.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
        path.lineToRelative(-2.34f, -2.34f)
        path.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
        path.lineToRelative(-1.83f, 1.83f)
        val icon = ImageVectorBuilder.addPath(builder, b.p(path, 3.75f, 3.75f, 1.83f, -1.83f), fillType, "", brush,
            1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).buildVector()
        squareIcon = icon
        Objects2.touch(icon)
        return icon
    }
}
