/*
 * Builds a 24 by 24 vector icon once and keeps it in a file-level cache, so later calls return the
 * same object. The icon is assembled in an ImageVectorBuilder. Two paths are then added in order,
 * each with its own PathBuilder3 and FillBrush. Only the result of the second addPath is built
 * into the cached value.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

/**
 * Assigned only at the end of icon, so a failure while building leaves it null and the next call
 * starts over.
 */
private var cached: RippleSpec? = null

fun icon(flags: DefaultSentinel): RippleSpec {
    val existing = cached
    if (existing != null) {
        return existing
    }
    // The key is the seed value XOR'd with a constant and truncated to 16 bits. Each character
    // below is mapped through its CharCodec as its code plus twice the key plus its position; for
    // example, position 2 adds key*2+2.
    val key = (SeedSource3.getValue() xor 0xffff9764.toInt()).toShort()
    val codes = IntArray("".length)
    val stream = CharStream("")
    var index = 0
    while (stream.hasMore()) {
        val ch = stream.nextChar()
        val codec = CharCodec.of(ch)
        codes[index] = codec.fromInt(key + key + index + codec.toInt(ch))
        index++
    }
    val built = ImageVectorBuilder(
        String(codes, 0, index),
        FloatDp.constructorValue(24f),
        FloatDp.constructorValue(24f),
        24f,
        24f,
        0L,
        0,
        false,
        96,
        null,
    )
    val defaultFontFamily = TextUtilsKt2.defaultFlags()
    val solidColor = FillBrush(ContentState.instance.packed(), null)
    val alphaHolder = ColorPalette.instance
    val tintBlendHolder = ContentKind.instance
    val cabinetFill = PathBuilder3()
    cabinetFill.moveTo(21f, 12f)
    cabinetFill.lineTo(-2f)
    cabinetFill.curveTo(-9f)
    cabinetFill.reflectTo(1.34f, -5.34f)
    cabinetFill.quadTo(9f, 9f)
    cabinetFill.lineTo(10f)
    cabinetFill.curveTo(9f)
    cabinetFill.close()
    // The return value is discarded here, because the path is recorded by the call on built
    // itself. The second addPath below continues from that state. This layer passes 0.3f in the
    // two places where the second layer passes 1f.
    ImageVectorBuilder.addPath(
        built,
        cabinetFill.build(),
        defaultFontFamily,
        "",
        solidColor,
        0.3f,
        null,
        0.3f,
        1f,
        alphaHolder.value(),
        tintBlendHolder.code(),
        1f,
        0f,
        0f,
        0f,
        14336,
        null,
    )
    val instance = TextUtilsKt2.defaultFlags()
    val strokeSolid = FillBrush(ContentState.instance.packed(), null)
    val path = PathBuilder3()
    path.moveTo(9f, 21f)
    path.curveTo(9f)
    path.arcTo(0.83f, 0f, 1.54f, -0.5f, 1.84f, -1.22f)
    path.reflectTo(3.02f, -7.05f)
    path.arcTo(0.09f, -0.23f, 0.14f, -0.47f, 0.14f, -0.73f)
    path.lineTo(-2f)
    path.arcTo(0f, -1.1f, -0.9f, -2f, -2f, -2f)
    path.curveTo(-6.31f)
    path.reflectTo(0.95f, -4.57f)
    path.reflectTo(0.03f, -0.32f)
    path.arcTo(0f, -0.41f, -0.17f, -0.79f, -0.44f, -1.06f)
    path.quadTo(14.17f, 1f)
    path.quadTo(7.58f, 7.59f)
    path.arcToRel(7.22f, 7.95f, 7f, 8.45f, 7f, 9f)
    path.lineTo(10f)
    path.arcTo(0f, 1.1f, 0.9f, 2f, 2f, 2f)
    path.close()
    path.moveTo(9f, 9f)
    path.reflectTo(4.34f, -4.34f)
    path.quadTo(12f, 10f)
    path.curveTo(9f)
    path.lineTo(2f)
    path.reflectTo(-3f, 7f)
    path.horizontalTo(9f)
    path.verticalTo(9f)
    path.close()
    b.t(path, 1f, 9f, 4f, 12f)
    path.horizontalTo(1f)
    path.close()
    val builtNode =
        ImageVectorBuilder.addPath(
            built,
            path.build(),
            instance,
            "",
            strokeSolid,
            1f,
            null,
            1f,
            1f,
            alphaHolder.value(),
            tintBlendHolder.code(),
            1f,
            0f,
            0f,
            0f,
            14336,
            null,
        ).build()
    cached = builtNode
    return builtNode
}
