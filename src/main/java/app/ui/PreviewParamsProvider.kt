package app.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/** The previews' one parameter: light and dark. */
class PreviewParamsProvider : PreviewParameterProvider<Boolean> {
    override val values: Sequence<Boolean> = sequenceOf(false, true)
}
