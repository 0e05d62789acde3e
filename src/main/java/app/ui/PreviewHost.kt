package app.ui

import androidx.camera.view.PreviewView

interface PreviewHost {
    val previewView: PreviewView
    fun dispatch(
        id: Int,
        vararg args: kotlin.Any?,
    ): kotlin.Any?
}
