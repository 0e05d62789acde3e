/*
 * Holds a name, content and flags so that BoxRenderer.render can be called again from a (Composer,
 * Int) function, with bit 0 of the flags set and passed through FlagUtils2.mark.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Calls [BoxRenderer.render] again with the captured arguments. */
class ContentWrapper2(
    val name: String,
    val content: @Composable () -> Unit,
    val flags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        renderContent(p1, p2)
    }

    fun renderContent(composer: Composer, changed: Int) {
        BoxRenderer.render(name,content,composer,FlagUtils2.mark(flags or 1),)
    }
}
