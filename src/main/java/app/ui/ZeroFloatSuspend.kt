/*
 * Asks the runner to animate to 0f; the scope argument is unused.
 */
package app.ui

internal class ZeroFloatSuspend(private final val runner: AnimationRunner<Float, OptionSet>) {
    public suspend operator fun invoke(scope: CoroutineScope3) {
        this.runner.animate(0.0f);
    }
}
