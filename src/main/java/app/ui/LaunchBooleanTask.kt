/*
 * Each call starts LaunchBlock for the holder through CoroutineLauncher in the holder's scope,
 * then returns true.
 */
package app.ui

class LaunchBooleanTask(val holder: ContextHolder8) : LambdaBase<Boolean>(0), ValueProducer<Boolean> {
    override fun invoke(): Boolean {
        val propsKey = holder.scope()
        CoroutineLauncher.launch(propsKey, null, null, LaunchBlock(holder, null), 3, null)
        return true
    }
}
