/*
 * Adapts an Android Shader into a ShaderFill by wrapping it in FixedShaderFill.
 */
package app.ui

import android.graphics.Shader

fun Shader.toShaderBrush(): ShaderFill = FixedShaderFill(this)
