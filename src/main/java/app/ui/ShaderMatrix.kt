/*
 * Reads the shader's local matrix into a new Matrix, lets block edit it, then writes the result
 * back to the shader.
 */
package app.ui

import android.graphics.Matrix
import android.graphics.Shader

internal fun transformShader(shader: Shader, block: SingleArgFunction<in Matrix, Unit>): Unit {
    val matrix: Matrix = Matrix()

    shader.getLocalMatrix(matrix)

    block.invoke(matrix)

    shader.setLocalMatrix(matrix)
}
