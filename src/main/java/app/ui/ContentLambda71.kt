/*
 * Holds a renderer's arguments as a two-argument composable function; each invocation replays them
 * into renderer with the supplied composer.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ContentLambda71(
    val renderer: Renderer,
    val modifier: Modifier,
    val decompressQuality: Float,
    val decompressWidth: Long,
    val flags: Int,
    val changed: Int,
) : LambdaBase(2), Function2<Composer, Int, Unit> {

    /**
     * Calls [renderer] again with the captured arguments.
     * */
    override operator fun invoke(composer: Composer, changed: Int) {
        // The invocation's own changed parameter goes unused; the captured changed is forwarded,
        // and flags gets bit 1 set.
        this.renderer.invoke(
            modifier,
            decompressQuality,
            decompressWidth,
            composer,
            Flags.updateChanged(flags or 1),
            this.changed,
        )
    }
}
