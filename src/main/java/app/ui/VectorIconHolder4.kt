/*
 * Builds a 24 by 24 dp vector icon on the first call and stores it in a static field, so later
 * calls return that same object. The icon is three closed subpaths filled in black.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

object VectorIconHolder4 {
    /**
     * Null until the first ic_pdp4 call; clearing it makes the next call build the icon again.
     */
    @JvmField
    var cache: RippleSpec? = null

    @JvmStatic
    fun ic_pdp4(icons: IconGroup): RippleSpec {
        val cached: RippleSpec? = cache
        if (cached != null) {
            return cached
        }
        val width = dp(24.0F)
        val height = dp(24.0F)
        val name = StringCrypt.decodeLegacy("", (SeedSource.next() xor 0x16ce).toShort())
        // A 24 by 24 viewport matches the 24 dp size, so one path unit is one dp.
        val builder = ImageVectorBuilder(name, width, height, 24.0F, 24.0F, 0L, 0, false, 96, null)
        val fillType: Int = TextUtilsKt.getDefaultValue()
        val black: Long = Color.Companion.getBlack()
        val fill = InlineColor(black, null)
        val strokeCap: Int = StatusCode2.Companion.getOddEven()
        val strokeJoin: Int = ContentKind.Companion.getNonZero()
        // First subpath: a rectangle with rounded corners of radius about 2, spanning x 2 to 22
        // and y 4 to 20.
        val path: Path = b.v(20.0F, 4.0F, 4.0F, 4.0F)
        path.curveToRelative(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F)
        path.lineTo(2.0F, 18.0F)
        path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F)
        path.horizontalLineToRelative(16.0F)
        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F)
        path.lineTo(22.0F, 6.0F)
        path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F)
        path.close()
        // Second subpath: the lower body, x 4 to 20 and y 8 to 18, whose top edge dips in a V to
        // (12, 13).
        path.moveTo(20.0F, 18.0F)
        path.lineTo(4.0F, 18.0F)
        path.lineTo(4.0F, 8.0F)
        path.lineToRelative(8.0F, 5.0F)
        path.lineToRelative(8.0F, -5.0F)
        path.verticalLineToRelative(10.0F)
        path.close()
        // Third subpath: a triangle through (12, 11), (4, 6) and (20, 6).
        path.moveTo(12.0F, 11.0F)
        path.lineTo(4.0F, 6.0F)
        path.horizontalLineToRelative(16.0F)
        path.lineToRelative(-8.0F, 5.0F)
        path.close()
        val result: RippleSpec = ImageVectorBuilder.addPathDefault(
            builder, path.toNodes(), fillType, "", fill, 1.0F, null, 1.0F, 1.0F, strokeCap, strokeJoin, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null
        ).build()
        // Stored before returning, so every later call skips the building above.
        cache = result
        return result
    }
}
