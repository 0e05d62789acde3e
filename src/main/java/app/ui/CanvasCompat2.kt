/*
 * Exposes Beam's operations as top-level functions, and the JvmName annotation makes Java code
 * reach them as static methods of a class named CanvasCompat instead of the default
 * CanvasCompat2Kt. Every function passes its arguments through unchanged and in the same order,
 * and returns whatever Beam returns, so results, null handling and failures all come from Beam.
 * Nothing here holds state, so the only call order is the one Beam itself requires.
 */
@file:JvmName("CanvasCompat")

package app.ui

// Static forwarders to the implementations held by Beam.

fun applyDefaults(beam: Beam, wish: Wish, matrix: Matrix, mask: Int, marker: Any?) {
    Beam.applyDefaults(beam, wish, matrix, mask, marker)
}

/**
 * Deprecated with an empty message, so callers get a warning that gives no reason or replacement;
 * removing it would still break Kotlin and Java callers that use it.
 */
@Deprecated("")
fun combine(beam: Beam, other: Beam): Beam {
    return Beam.combine(beam, other)
}

@Deprecated("")
fun clipRect(beam: Beam, left: Float, top: Float, right: Float, bottom: Float) {
    Beam.clipRect(beam, left, top, right, bottom)
}

/**
 * Unlike the deprecated createShader at the end of the file, this forwards mask and marker as well
 * and returns Beam's Shader as is.
 */
fun createPaint(beam: Beam, surface: Surface, value: Float, mask: Int, marker: Any?): Shader {
    return Beam.createPaint(beam, surface, value, mask, marker)
}

@Deprecated("")
fun concatenate(beam: Beam, other: Beam): Beam {
    return Beam.concatenate(beam, other)
}

@Deprecated("")
fun setAnchor(beam: Beam, wish: Wish, x: Float, y: Float, click: Boolean) {
    Beam.setAnchor(beam, wish, x, y, click)
}

@Deprecated("")
fun save(beam: Beam) {
    Beam.save(beam)
}

@Deprecated("")
fun setMatrix(beam: Beam, values: FloatArray) {
    Beam.setMatrix(beam, values)
}

fun drawLayout(beam: Beam, wish: Wish, matrix: Matrix, mask: Int, marker: Any?) {
    Beam.drawLayout(beam, wish, matrix, mask, marker)
}

@Deprecated("")
fun intersect(beam: Beam, other: Beam): Beam {
    return Beam.intersect(beam, other)
}

@Deprecated("")
fun multiply(beam: Beam, other: Beam): Beam {
    return Beam.multiply(beam, other)
}

@Deprecated("")
fun clipBounds(beam: Beam, left: Float, top: Float, right: Float, bottom: Float) {
    Beam.clipBounds(beam, left, top, right, bottom)
}

@Deprecated("")
fun getShader(beam: Beam): Shader {
    return Beam.getShader(beam)
}

@Deprecated("")
fun union(beam: Beam, other: Beam): Beam {
    return Beam.union(beam, other)
}

/**
 * mode is a Long, so Java callers must pass a long value here and not an int.
 */
fun blend(beam: Beam, other: Beam, mode: Long, mask: Int, marker: Any?) {
    Beam.blend(beam, other, mode, mask, marker)
}

fun drawWith(beam: Beam, layer: Layer, matrix: Matrix, mask: Int, marker: Any?) {
    Beam.drawWith(beam, layer, matrix, mask, marker)
}

@Deprecated("")
fun createShader(beam: Beam, surface: Surface, value: Float): Shader {
    return Beam.createShader(beam, surface, value)
}
