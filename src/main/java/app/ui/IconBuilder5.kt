/*
 * Builds a 24 by 24 vector image lazily as an extension property on IconSet and keeps it in one
 * static field. The first read creates a vector builder and records a single closed outline with a
 * PathBuilder. It adds that outline as one path with a solid black brush, builds the image and
 * stores it. Later reads return the stored image.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

public object IconBuilder5 {
   /**
    * Stays null until the first read; every IconSet receiver shares it because the getter never
    * uses its receiver.
    */
   private var cachedIcon: ImageVector? = null

   // Built once on first access, then served from the cache.
   @JvmStatic
   public val IconSet.icon: ImageVector
      get() {
         if (cachedIcon != null) {
            return cachedIcon!!
         }
         // The size and the viewport are both 24, so one path unit maps to one dp.
         val width = Dimensions.toDp(24.0f)
         val height = Dimensions.toDp(24.0f)
         // Both keys come from StringKeys.seed(), XORed with different masks and narrowed to
         // Short.
         val name = StringCipher.decode(
            "",
            (StringKeys.seed() xor 0x2d9f).toShort(),
            (StringKeys.seed() xor 0x6bac).toShort()
         )
         val builder = VectorBuilder(name, width, height, 24.0f, 24.0f, autoMirror = false)
         val fillType = FillTypes.defaultFillType()
         val black = ColorValue.Companion.black()
         val brush = SolidBrush(black)
         val cap = StrokeCaps.Companion.defaultCap()
         val join = StrokeJoins.Companion.defaultJoin()
         val path: PathBuilder = b.d(17.65f, 6.35f)
         // Ends at the absolute point (12, 4); each relative command after it is an offset from
         // where the previous segment ended.
         path.curveTo(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f)
         path.relativeCurveTo(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f)
         path.relativeSmoothCurveTo(3.57f, 8.0f, 7.99f, 8.0f)
         path.relativeCurveTo(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f)
         path.relativeHorizontalLineTo(-2.08f)
         path.relativeCurveTo(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f)
         path.relativeCurveTo(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f)
         path.relativeSmoothCurveTo(2.69f, -6.0f, 6.0f, -6.0f)
         path.relativeCurveTo(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f)
         // Absolute line to (13, 11); the next two steps go 7 to the right to (20, 11), then
         // straight to y = 4, giving (20, 4).
         path.lineTo(13.0f, 11.0f)
         path.relativeHorizontalLineTo(7.0f)
         path.verticalLineTo(4.0f)
         // From (20, 4), this lands on (17.65, 6.35), the same numbers passed to b.d, before the
         // path is closed.
         path.relativeLineTo(-2.35f, 2.35f)
         path.closePath()
         // Adds the recorded segments as one path filled with the black brush, then builds the
         // image and caches it before the final return.
         cachedIcon = builder.addPath(
            path.getPath(),
            fillType,
            "",
            brush,
            1.0f,
            null,
            1.0f,
            1.0f,
            cap,
            join,
            1.0f
         ).build()
         return cachedIcon!!
      }
}
