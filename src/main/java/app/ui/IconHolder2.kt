/*
 * Builds a 24 by 24 dp vector icon on the first request and caches it in icon, so later calls
 * return the same instance without rebuilding it. Its path is a closed triangle with corners
 * (1,21), (22,21) and (12,2), followed by further closed subpaths, filled black.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

object IconHolder2 {
    private var icon: RippleSpec? = null

    fun getIcon(holder: DefaultHolder5): RippleSpec {
        icon?.let {
            return it
        }
        val defaultWidth = FloatDp.constructorValue(24.0f)
        val defaultHeight = FloatDp.constructorValue(24.0f)
        val builder = ImageVectorBuilder(ZipEntryVerifier.decryptWithOffset("", (SlotStore.slot0() xor 0x15a1).toShort(), (SlotStore.slot0() xor 0x5047).toShort()), defaultWidth, defaultHeight, 24.0f, 24.0f, autoMirror = false)
        val fillType = TextUtilsKt2.defaultTint()
        val black = Color2.Black
        val fill = InlineColor(black)
        val strokeCap = StatusCode2.SUCCESS.toInt()
        val strokeJoin = ContentKind.Unset
        val path = PathBuilder3()
        path.moveTo(1.0f, 21.0f)
        path.horizontalLineTo(22.0f)
        path.lineTo(12.0f, 2.0f)
        path.lineTo(1.0f, 21.0f)
        path.close()
        path.moveTo(13.0f, 18.0f)
        path.horizontalLineTo(-2.0f)
        path.verticalLineTo(-2.0f)
        path.horizontalLineTo(2.0f)
        path.verticalLineTo(2.0f)
        path.close()
        b.t(path, 13.0f, 14.0f, -2.0f, -4.0f)
        path.horizontalLineTo(2.0f)
        path.verticalLineTo(4.0f)
        path.close()
        // Fill alpha, stroke alpha and stroke width are all 1.0, and the built icon is stored
        // before it is returned.
        return builder.addPath(
            path.getNodes(), fillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f
        ).build().also {
            icon = it
        }
    }
}
