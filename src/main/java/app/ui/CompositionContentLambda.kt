package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.WrappedComposition

/**
 * Composition content of a [WrappedComposition]: provides the owner's locals
 * around [content].
 */
internal class CompositionContentLambda(
    private val wrappedComposition: WrappedComposition,
    private val content: @Composable () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip the group when the changed flags show nothing to recompose.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            provideOwnerContent(wrappedComposition.owner, content, composer, 0)
            return
        }
        composer.skipToGroupEnd()
    }
}
