/*
 * Lets an IconClipPath act as a Runner: each run applies its clip.
 */
package app.ui

class StepRunnerAdapter(private val clipPath: IconClipPath) : Runner {
    override fun run() {
        clipPath.applyClip()
    }
}
