/*
 * Exposes a camera PreviewView, or null, plus a dispatch hook that returns null unless overridden.
 */
package app.ui

import androidx.camera.view.PreviewView

interface PreviewHost {
    fun getPreviewView(): PreviewView?
    fun dispatch(
        id: Int,
        vararg args: kotlin.Any?,
    ): kotlin.Any? = null
}
