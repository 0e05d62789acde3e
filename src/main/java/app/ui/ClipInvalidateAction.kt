/*
 * Function object that invalidates the wrapped IconClipPath on every invocation.
 */
package app.ui

class ClipInvalidateAction(private val clip: IconClipPath) : () -> Unit {
    override fun invoke() { clip.invalidate() }
}
