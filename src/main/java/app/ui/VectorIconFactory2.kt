/*
 * Builds a 24 by 24 dp vector icon from one filled path on the first call and keeps it in a
 * top-level variable. Later calls return that same instance without rebuilding.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

@JvmField
internal var cachedIcon: ImageVector? = null


/**
 * The cache is checked first, so everything after this line runs only while cachedIcon is null.
 */
internal fun createIcon(emptyConstants: EmptyConstants): ImageVector { cachedIcon?.let { return it }
        val width = FloatDp.constructorValue(24.0f); val height = FloatDp.constructorValue(24.0f)

        val iconName = StringCrypt.decodeLegacy("", (Seeds.magic() xor 0xFF_FF_B2_E7.toInt()).toShort())
        // The viewport matches the 24 dp size, so one path unit maps to one dp.
        val builder = ImageVectorBuilder(iconName, width, height, 24.0f, 24.0f, autoMirror = false)
        val fillMode = TextUtilsKt2.magic(); val blackBits = Color2.Black.packed(); val color = InlineColor(blackBits); val statusCode = StatusCode2.SUCCESS.successCode(); val kindCode = ContentKind.Unset.code()
// The path starts at (17.65, 6.35), and each later call appends one segment in order, so
// reordering these calls changes the shape.
val path = b.d(17.65f, 6.35f)
    path.curveToA(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f)
    path.curveToB(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f)
    path.quadTo(3.57f, 8.0f, 7.99f, 8.0f)
    path.curveToB(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f)
    path.horizontalTo(-2.08f)
    path.curveToB(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f)
    path.curveToB(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f)
    path.quadTo(2.69f, -6.0f, 6.0f, -6.0f)
    path.curveToB(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f)
    path.moveTo(13.0f, 11.0f)
    path.horizontalTo(7.0f)
    path.verticalTo(4.0f)
    path.arcTo(-2.35f, 2.35f)
    path.close()
 // The built icon is stored in cachedIcon before being returned, so the next call takes the early
 // return.
 val icon = builder.addPath(path.nodes(), fillMode, "", color, 1.0f, null, 1.0f, 1.0f, statusCode, kindCode, 1.0f).build(); return icon.also { cachedIcon = it } }
