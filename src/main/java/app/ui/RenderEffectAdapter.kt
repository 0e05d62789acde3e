/*
 * Wraps a platform RenderEffect in AndroidRenderEffect so it can be used as a GraphicsEffect.
 */
package app.ui

import android.graphics.RenderEffect

fun RenderEffect.asComposeRenderEffect(): GraphicsEffect =
    AndroidRenderEffect(this)
