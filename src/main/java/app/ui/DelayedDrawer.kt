/*
 * Draws on a target with the stored timeout, but only while the player session is ready or paused.
 */
package app.ui

// Classes: DelayedDrawer

@ClassTag
class DelayedDrawer(@JvmField val player: PlayerSession, @JvmField val timeout: Long) : SuspendLambdaBase(1), Function1<DrawTarget, Unit> {
    override fun invoke(scope: DrawTarget) {
        this.drawIfReady(scope)
    }

    fun drawIfReady(scope: DrawTarget) {
        if (!this.player.isReadyFlag() && !this.player.isPausedFlag()) {
            return
        }
        scope.drawDelayed(this.timeout)
    }
}
