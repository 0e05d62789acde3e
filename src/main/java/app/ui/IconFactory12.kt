/*
 * Builds a 24 by 24 dp vector icon from one filled path and keeps it in a top-level field, so
 * every read after the first returns the same instance. The vector's name is rebuilt one code
 * point at a time with a key that shifts by position.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

val IconGroup.IconFactory12: DefaultHolder5
  get() {
    if (cachedIcon != null) {
      return cachedIcon!!
    }
    // Decodes the vector name one code point at a time.
    val key = (TextKey.value() xor 0xffff9a84.toInt()).toShort()
    // Each code point takes at least one char, so the input's length bounds the count of code
    // points.
    val codePoints = IntArray("".length)
    val reader = CodePointReader("")
    var count = 0
    while (reader.hasNext()) {
      val code = reader.next()
      val codec = CharCodec.forChar(code)
      // The shift is the key XORed with the index, so the same character decodes differently at
      // different positions.
      codePoints[count] = codec.charOf(codec.codeOf(code) - (key.toInt() xor count))
      count++
    }
    val name = String(codePoints, 0, count)
    val builder = ImageVectorBuilder(
        name = name,
        defaultWidth = 24.0f.dp,
        defaultHeight = 24.0f.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = false,
      )
    val fillType = DefaultFillType
    val fill = SolidColor(Color.Default)
    val cap = StrokeCap.Default
    val join = StrokeJoin.Default
    val path = b.v(10.0f, 8.64f, 15.27f, 12.0f)
    //  Line To (10.0f, 15.36f)
    path.lineTo(10.0f, 15.36f)
    //  HorizontalTo (8.64f)
    path.horizontalLineTo(8.64f)
    // A second subpath runs from (8, 5) down to (8, 14), by (11, -7) to (19, 7), then back to (8,
    // 5), and is closed.
    path.moveTo(8.0f, 5.0f)
    //  VerticalTo (14.0f)
    path.verticalLineTo(14.0f)
    path.lineToRelative(11.0f, -7.0f)
    path.lineTo(8.0f, 5.0f)
    //  Close
    path.close()
    val imageVector = builder.addPath(path.nodes, fillType, "", fill, 1.0f, null, 1.0f, 1.0f, cap, join, 1.0f).build()
    // Storing the result sends later reads through the early return at the top.
    cachedIcon = imageVector
    return imageVector
  }

@JvmField
var cachedIcon: DefaultHolder5? = null
