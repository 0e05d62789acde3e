/*
 * Lazily builds a 24×24 dp vector icon on first access and caches it in a file-level variable, so
 * later reads return the same ImageVector. The getter checks the cache, sets up an auto-mirrored
 * builder, traces one filled path from relative and absolute segments, and then stores and returns
 * the result.
 */
package app.ui

import com.google.android.gms.internal.mlkit_vision_barcode.b

/**
 * Null until the first getter call, then holds the built icon.
 */
private var _handshakeIcon: ImageVector? = null

val IconGroup.TORII_HANDSHAKE_45_ICON: ImageVector
    get() {
        if (_handshakeIcon != null) {
            return _handshakeIcon!!
        }
        val width = 24.dp
        val height = 24.dp
        // The name comes from StringDecoder, with two shorts made by XOR with
        // StringKeys.current(), so it reflects the key in effect at the first access only.
        val name = StringDecoder.decode(
            "",
            (StringKeys.current() xor 0xffffe714.toInt()).toShort(),
            (StringKeys.current() xor 0xffffbd70.toInt()).toShort()
        )
        // With autoMirror set to true, the icon is flipped horizontally in right-to-left layouts.
        val builder = ImageVector.Builder(
            name = name,
            defaultWidth = width,
            defaultHeight = height,
            viewportWidth = 24f,
            viewportHeight = 24f,
            autoMirror = true
        )
        val fillType = DefaultFillType
        val fill = SolidColor(Color.Black)
        // Cap and join only affect stroking, and the path is added with no stroke.
        val lineCap = StrokeCap.Butt
        val lineJoin = StrokeJoin.Bevel
        val pathBuilder = b.e(4.01f, 6.03f, 7.51f, 3.22f)
        pathBuilder.lineToRelative(-7.52f, -1.0f)
        pathBuilder.lineToRelative(0.01f, -2.22f)
        // A move starts a new subpath instead of drawing a segment.
        pathBuilder.moveToRelative(7.5f, 8.72f)
        pathBuilder.lineTo(4.0f, 17.97f)
        pathBuilder.verticalLineToRelative(-2.22f)
        pathBuilder.lineToRelative(7.51f, -1.0f)
        // Second subpath, traced: (2.01,3) to (2,10), then +15,+2 to (17,12), then −15,+2 to
        // (2,14), then +0.01,+7 to (2.01,21).
        pathBuilder.moveTo(2.01f, 3.0f)
        pathBuilder.lineTo(2.0f, 10.0f)
        pathBuilder.lineToRelative(15.0f, 2.0f)
        pathBuilder.lineToRelative(-15.0f, 2.0f)
        pathBuilder.lineToRelative(0.01f, 7.0f)
        // The icon is stored before the return, so this build runs once.
        _handshakeIcon = builder.addPath(
            pathData = b.y(pathBuilder, 23.0f, 12.0f, 2.01f, 3.0f),
            pathFillType = fillType,
            name = "",
            fill = fill,
            fillAlpha = 1f,
            stroke = null,
            strokeAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = lineCap,
            strokeLineJoin = lineJoin,
            strokeLineMiter = 1f
        ).build()
        return _handshakeIcon!!
    }
