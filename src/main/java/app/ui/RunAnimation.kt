/*
 * A suspend function object that, when awaited, runs AnimationRunner.update on the stored runner.
 */
package app.ui

class RunAnimation(val runner: AnimationRunner) : suspend () -> Unit {

    override suspend fun invoke() {
        AnimationRunner.update(runner)
    }
}
