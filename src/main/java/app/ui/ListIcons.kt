/*
 * Builds a 24 by 24 vector icon on the first call and caches it in a top-level var, so later calls
 * return the same object. The icon's name comes from a per-code-point decode loop keyed by
 * CipherTable.keys and two values derived from CipherSeed. The path is a chain of moveTo, curve,
 * quad, line and horizontal-line segments, with each subpath closed. The subpaths start at (4,13),
 * (4,17), (4,9), (8,13), (8,17) and (7,8). listLegacy does nothing and exists only to carry a
 * deprecation with a replacement hint.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b
import kotlin.ReplaceWith

/**
 * Null until listIcon first finishes. Reads and writes are not synchronized, so concurrent first
 * calls may each build an icon, and the last store wins.
 */
@JvmField
public var cachedListIcon: RippleSpec? = null

public fun listIcon(builder: BuilderScope): RippleSpec {
    // An early return skips both the name decode and the path building after the first call.
    cachedListIcon?.let { return it }
    // Decode the vector's name
    val seed = (CipherSeed.value() xor 0xffff8d9a.toInt()).toShort()
    val step = (CipherSeed.value() xor 0xffff8bda.toInt()).toShort()
    // Sized by the number of chars. Code points never outnumber chars, so count stays within
    // bounds.
    val codes = IntArray("".length)
    val reader = CodePointReader("")
    var count = 0
    // Each pass decodes one code point and writes one output code at index count.
    while (reader.hasNext()) {
        val ch = reader.next()
        val codec = CharCodec.forChar(ch)
        val offset = codec.toCode(ch)
        // xor is an infix function, so it binds looser than + and *. The key is XORed with (seed +
        // seed + count * step), and then offset is added. Keys repeat by index: with five keys,
        // count 5 reuses keys[0].
        codes[count] = codec.fromCode((CipherTable.keys[count % CipherTable.keys.size] xor seed + seed + count * step) + offset)
        count++
    }
    // Only the first count entries are used, since the array may be longer than the number of code
    // points.
    val name = String(codes, 0, count)
    // The viewport and the default size are both 24, and autoMirror is off. After the nodes, the
    // path takes a default fill type, a name, a solid default colour, null in the next brush slot,
    // 1.0 for the remaining numeric settings, and default cap and join.
    val icon = ImageVectorBuilder(name, 24.0f.toFloatDp(), 24.0f.toFloatDp(), 24.0f, 24.0f, autoMirror = false).addPath(b.d(4.0f.toFloat(), 13.0f.toFloat()).curveTo(0.55f.toFloat(), 0.0f.toFloat(), 1.0f.toFloat(), -0.45f.toFloat(), 1.0f.toFloat(), -1.0f.toFloat()).quadTo(-0.45f.toFloat(), -1.0f.toFloat(), -1.0f.toFloat(), -1.0f.toFloat()).quadTo(-1.0f.toFloat(), 0.45f.toFloat(), -1.0f.toFloat(), 1.0f.toFloat()).quadTo(0.45f.toFloat(), 1.0f.toFloat(), 1.0f.toFloat(), 1.0f.toFloat()).close().moveTo(4.0f.toFloat(), 17.0f.toFloat()).curveTo(0.55f.toFloat(), 0.0f.toFloat(), 1.0f.toFloat(), -0.45f.toFloat(), 1.0f.toFloat(), -1.0f.toFloat()).quadTo(-0.45f.toFloat(), -1.0f.toFloat(), -1.0f.toFloat(), -1.0f.toFloat()).quadTo(-1.0f.toFloat(), 0.45f.toFloat(), -1.0f.toFloat(), 1.0f.toFloat()).quadTo(0.45f.toFloat(), 1.0f.toFloat(), 1.0f.toFloat(), 1.0f.toFloat()).close().moveTo(4.0f.toFloat(), 9.0f.toFloat()).curveTo(0.55f.toFloat(), 0.0f.toFloat(), 1.0f.toFloat(), -0.45f.toFloat(), 1.0f.toFloat(), -1.0f.toFloat()).quadTo(-0.45f.toFloat(), -1.0f.toFloat(), -1.0f.toFloat(), -1.0f.toFloat()).quadTo(-1.0f.toFloat(), 0.45f.toFloat(), -1.0f.toFloat(), 1.0f.toFloat()).quadTo(0.45f.toFloat(), 1.0f.toFloat(), 1.0f.toFloat(), 1.0f.toFloat()).close().moveTo(8.0f.toFloat(), 13.0f.toFloat()).horizontalLineTo(12.0f.toFloat()).curveTo(0.55f.toFloat(), 0.0f.toFloat(), 1.0f.toFloat(), -0.45f.toFloat(), 1.0f.toFloat(), -1.0f.toFloat()).quadTo(-0.45f.toFloat(), -1.0f.toFloat(), -1.0f.toFloat(), -1.0f.toFloat()).lineTo(8.0f.toFloat(), 11.0f.toFloat()).curveTo(-0.55f.toFloat(), 0.0f.toFloat(), -1.0f.toFloat(), 0.45f.toFloat(), -1.0f.toFloat(), 1.0f.toFloat()).quadTo(0.45f.toFloat(), 1.0f.toFloat(), 1.0f.toFloat(), 1.0f.toFloat()).close().moveTo(8.0f.toFloat(), 17.0f.toFloat()).horizontalLineTo(12.0f.toFloat()).curveTo(0.55f.toFloat(), 0.0f.toFloat(), 1.0f.toFloat(), -0.45f.toFloat(), 1.0f.toFloat(), -1.0f.toFloat()).quadTo(-0.45f.toFloat(), -1.0f.toFloat(), -1.0f.toFloat(), -1.0f.toFloat()).lineTo(8.0f.toFloat(), 15.0f.toFloat()).curveTo(-0.55f.toFloat(), 0.0f.toFloat(), -1.0f.toFloat(), 0.45f.toFloat(), -1.0f.toFloat(), 1.0f.toFloat()).quadTo(0.45f.toFloat(), 1.0f.toFloat(), 1.0f.toFloat(), 1.0f.toFloat()).close().moveTo(7.0f.toFloat(), 8.0f.toFloat()).curveTo(0.0f.toFloat(), 0.55f.toFloat(), 0.45f.toFloat(), 1.0f.toFloat(), 1.0f.toFloat(), 1.0f.toFloat()).horizontalLineTo(12.0f.toFloat()).curveTo(0.55f.toFloat(), 0.0f.toFloat(), 1.0f.toFloat(), -0.45f.toFloat(), 1.0f.toFloat(), -1.0f.toFloat()).quadTo(-0.45f.toFloat(), -1.0f.toFloat(), -1.0f.toFloat(), -1.0f.toFloat()).lineTo(8.0f.toFloat(), 7.0f.toFloat()).curveTo(-0.55f.toFloat(), 0.0f.toFloat(), -1.0f.toFloat(), 0.45f.toFloat(), -1.0f.toFloat(), 1.0f.toFloat()).close()
        .moveTo(4.0f.toFloat(), 13.0f.toFloat())
        .curveTo(0.55f.toFloat(), 0.0f.toFloat(), 1.0f.toFloat(), -0.45f.toFloat(), 1.0f.toFloat(), -1.0f.toFloat())
        .quadTo(-0.45f.toFloat(), -1.0f.toFloat(), -1.0f.toFloat(), -1.0f.toFloat())
        .quadTo(-1.0f.toFloat(), 0.45f.toFloat(), -1.0f.toFloat(), 1.0f.toFloat())
        .quadTo(0.45f.toFloat(), 1.0f.toFloat(), 1.0f.toFloat(), 1.0f.toFloat())
        .close()
        .moveTo(4.0f.toFloat(), 17.0f.toFloat())
        .curveTo(0.55f.toFloat(), 0.0f.toFloat(), 1.0f.toFloat(), -0.45f.toFloat(), 1.0f.toFloat(), -1.0f.toFloat())
        .quadTo(-0.45f.toFloat(), -1.0f.toFloat(), -1.0f.toFloat(), -1.0f.toFloat())
        .quadTo(-1.0f.toFloat(), 0.45f.toFloat(), -1.0f.toFloat(), 1.0f.toFloat())
        .quadTo(0.45f.toFloat(), 1.0f.toFloat(), 1.0f.toFloat(), 1.0f.toFloat())
        .close()
        .moveTo(4.0f.toFloat(), 9.0f.toFloat())
        .curveTo(0.55f.toFloat(), 0.0f.toFloat(), 1.0f.toFloat(), -0.45f.toFloat(), 1.0f.toFloat(), -1.0f.toFloat())
        .quadTo(-0.45f.toFloat(), -1.0f.toFloat(), -1.0f.toFloat(), -1.0f.toFloat())
        .quadTo(-1.0f.toFloat(), 0.45f.toFloat(), -1.0f.toFloat(), 1.0f.toFloat())
        .quadTo(0.45f.toFloat(), 1.0f.toFloat(), 1.0f.toFloat(), 1.0f.toFloat())
        .close()
        .moveTo(8.0f.toFloat(), 13.0f.toFloat())
        .horizontalLineTo(12.0f.toFloat())
        .curveTo(0.55f.toFloat(), 0.0f.toFloat(), 1.0f.toFloat(), -0.45f.toFloat(), 1.0f.toFloat(), -1.0f.toFloat())
        .quadTo(-0.45f.toFloat(), -1.0f.toFloat(), -1.0f.toFloat(), -1.0f.toFloat())
        .lineTo(8.0f.toFloat(), 11.0f.toFloat())
        .curveTo(-0.55f.toFloat(), 0.0f.toFloat(), -1.0f.toFloat(), 0.45f.toFloat(), -1.0f.toFloat(), 1.0f.toFloat())
        .quadTo(0.45f.toFloat(), 1.0f.toFloat(), 1.0f.toFloat(), 1.0f.toFloat())
        .close()
        .moveTo(8.0f.toFloat(), 17.0f.toFloat())
        .horizontalLineTo(12.0f.toFloat())
        .curveTo(0.55f.toFloat(), 0.0f.toFloat(), 1.0f.toFloat(), -0.45f.toFloat(), 1.0f.toFloat(), -1.0f.toFloat())
        .quadTo(-0.45f.toFloat(), -1.0f.toFloat(), -1.0f.toFloat(), -1.0f.toFloat())
        .lineTo(8.0f.toFloat(), 15.0f.toFloat())
        .curveTo(-0.55f.toFloat(), 0.0f.toFloat(), -1.0f.toFloat(), 0.45f.toFloat(), -1.0f.toFloat(), 1.0f.toFloat())
        .quadTo(0.45f.toFloat(), 1.0f.toFloat(), 1.0f.toFloat(), 1.0f.toFloat())
        .close()
        .moveTo(7.0f.toFloat(), 8.0f.toFloat())
        .curveTo(0.0f.toFloat(), 0.55f.toFloat(), 0.45f.toFloat(), 1.0f.toFloat(), 1.0f.toFloat(), 1.0f.toFloat())
        .horizontalLineTo(12.0f.toFloat())
        .curveTo(0.55f.toFloat(), 0.0f.toFloat(), 1.0f.toFloat(), -0.45f.toFloat(), 1.0f.toFloat(), -1.0f.toFloat())
        .quadTo(-0.45f.toFloat(), -1.0f.toFloat(), -1.0f.toFloat(), -1.0f.toFloat())
        .lineTo(8.0f.toFloat(), 7.0f.toFloat())
        .curveTo(-0.55f.toFloat(), 0.0f.toFloat(), -1.0f.toFloat(), 0.45f.toFloat(), -1.0f.toFloat(), 1.0f.toFloat())
        .close().nodes, PathDefaults.defaultFillType(), "", SolidFill(PaintColor.Companion.defaultColor()), 1.0f, null, 1.0f, 1.0f, LineCap.Companion.defaultCap(), LineJoin.Companion.defaultJoin(), 1.0f).build()
    // Storing before returning is what makes the early return above hit on the next call.
    cachedListIcon = icon
    return icon
}

/**
 * The function body is empty. ReplaceWith lets the IDE rewrite callers to
 * Icons.AutoMirrored.Rounded.List with its import.
 */
@Deprecated("Use the AutoMirrored version at Icons.AutoMirrored.Rounded.List", ReplaceWith("Icons.AutoMirrored.Rounded.List", "androidx.compose.material.icons.automirrored.rounded.List"))
public fun listLegacy(builder: BuilderScope): Unit {}
