/*
 * Draws a list of stacked draw commands onto a canvas sink with one brush, moving down by each
 * command's height after drawing it. drawBrushChain saves the canvas and then picks a path. With
 * at most one command, or with a solid InlineColor brush, it draws each command directly. With a
 * ShaderStyle brush it builds one shader sized to the widest command and the summed height, then
 * changes that shader's local matrix between lines. The canvas is restored at the end, which
 * undoes the accumulated translations.
 */
package app.ui

import android.graphics.Matrix

public fun drawBrushSingle(
    drawCommands: DrawScopeContent,
    canvas: DrawCommandSink,
    brush: BaseStyle,
    alpha: Float,
    size: MediaFormat2?,
    renderEffect: MediaCodecInfo2?,
    drawStyle: SyntheticBase?,
    blendMode: Int,
) {
    val commands = drawCommands.items()
    val translateLimit = commands.size
    // Translations accumulate on the canvas, so each command starts below the previous one;
    // callers must save and restore around this loop.
    for (i in 0 until translateLimit) {
        val command = commands[i]
        command.drawer.draw(canvas, brush, alpha, size, renderEffect, drawStyle, blendMode)
        canvas.translate(0f, command.drawer.height())
    }
}

public fun DrawScopeContent.drawBrushChain(
    canvas: DrawCommandSink,
    brush: BaseStyle,
    alpha: Float = Float.NaN,
    size: MediaFormat2? = null,
    renderEffect: MediaCodecInfo2? = null,
    drawStyle: SyntheticBase? = null,
    blendMode: Int = DrawDefaults.Companion.defaultBlendMode(),
) {
    // translateLeft collects the total height of all commands and invertAspect the largest width,
    // for example heights 10 and 20 with widths 50 and 80 give 30 and 80.
    var translateLeft = 0f
    var invertAspect = 0f
    canvas.save()
    if (items().size <= 1) {
        drawBrushSingle(this, canvas, brush, alpha, size, renderEffect, drawStyle, blendMode)
    } else if (brush is InlineColor) {
        // A solid brush needs no per-line shader offset
        drawBrushSingle(this, canvas, brush, alpha, size, renderEffect, drawStyle, blendMode)
    } else if (brush is ShaderStyle) {
        val commands = items()
        val brushSize = commands.size
        for (i in 0 until brushSize) {
            val command = commands[i]
            translateLeft += command.drawer.height()
            invertAspect = kotlin.math.max(invertAspect, command.drawer.width())
        }
        // Width in the high 32 bits, total height in the low 32 bits
        val shader = brush.shader(FloatPair.pack((invertAspect.toRawBits().toLong() shl 32) or (translateLeft.toRawBits().toLong() and 0xffffffffL)))
        val matrix = Matrix()
        shader.getLocalMatrix(matrix)

        val drawList = items()
        val drawSize = drawList.size
        for (i in 0 until drawSize) {
            val command = drawList[i]
            // Each line wraps the same shader in a new brush, so a matrix change made after one
            // draw affects the lines that follow.
            command.drawer.draw(canvas, BrushFactory.fromShader(shader), alpha, size, renderEffect, drawStyle, blendMode)
            canvas.translate(0f, command.drawer.height())
            // setTranslate replaces the matrix rather than adding to it, so only the height of the
            // command just drawn counts; with heights 10 and 20, the second line draws with a
            // shift of -10.
            matrix.setTranslate(0f, -command.drawer.height())
            shader.setLocalMatrix(matrix)
        }
    }
    canvas.restore()
}
