/*
 * Captures popup parameters so that invoking it pushes the content, properties, test tag and
 * layout direction into the popup layout with a single updateParameters call.
 */
package app.ui

import androidx.compose.ui.window.PopupLayout

internal class PopupLayoutUpdater(
        private val layout: PopupLayout,
        private val content: Function0<Unit>,
        private val properties: DescriptorFlags,
        private val testTag: String,
        private val layoutDirection: LayoutDirection
) : Function0<Unit> {

    override fun invoke() {
        layout.updateParameters(content, properties, testTag, layoutDirection)
    }
}
