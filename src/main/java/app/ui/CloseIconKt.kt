/*
 * Builds a 24 by 24 vector icon whose single filled path traces an X-shaped cross, then caches it.
 * The first call assembles the path, adds it to the builder and stores the result; later calls
 * return that same cached instance.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

/**
 * Holds the built icon after the first call; while it is null, the next call rebuilds the vector.
 */
private var _closed: ImageVector? = null

internal fun FilledIcons.closeIcon(): ImageVector {
    val shown = _closed
    if (shown != null) {
        Objects2.check(shown)
        return shown
    }

    val width = FloatDp.constructorValue(24f)
    val height = FloatDp.constructorValue(24f)
    val seed = SeedGenerator2.nextSeed()
    val name = CryptoUtil.decode("", (seed xor 0x7193).toShort())
    val builder = ImageVectorBuilder(name, width, height, 24f, 24f, autoMirror = false)
    val tint = TextUtilsKt2.blackTint()
    val colour = Color2.Black
    val fill = InlineColor(colour)
    val included = StatusCode2.SUCCESS
    val step = ContentKind.End

    // Each coordinate pair below is a corner of the cross, taken clockwise.
    val path = b.v(19f, 6.41f, 17.59f, 5f)
    path.lineTo(12f, 10.59f)
    path.lineTo(6.41f, 5f)
    path.lineTo(5f, 6.41f)
    path.lineTo(10.59f, 12f)
    path.lineTo(5f, 17.59f)
    path.lineTo(6.41f, 19f)
    path.lineTo(12f, 13.41f)
    path.lineTo(17.59f, 19f)

    val vector = builder.addPath(
        b.y(path, 19f, 17.59f, 13.41f, 12f),
        tint,
        "",
        fill,
        1f,
        null,
        1f,
        1f,
        included,
        step,
        1f
    ).build()

    // Stores the vector before returning, so later calls skip the build.
    _closed = vector
    Objects2.check(vector)
    return vector
}
