/*
 * Cancels one handler's subscription: it leaves the owner's subscribers, is released and unset if
 * active, is detached, then its callback runs and is cleared.
 */
package app.ui

internal class CancellableEntry(@JvmField val owner: DisposableOwner, @JvmField val handler: ToggleHandler) : Cancellable3 {

    override fun cancel() {
        owner.subscribersOf().remove(handler)
        if (owner.activeHandler() == handler) { handler.release(); owner.setActive(null) }
        handler.detach(this)
        handler.callbackOrNull()?.invoke()
        handler.setCallback(null)

    }
}
