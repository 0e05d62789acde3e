/*
 * Tracks one child of a ParentNode and reports its outcome to a shared Delegate continuation. A
 * failure goes straight to the continuation and can detach the state chain. A success decrements
 * the parent's remaining counter, and the child that brings that counter to zero collects every
 * child's value and resumes the continuation. The state property reads and writes through a field
 * updater.
 */
package app.ui

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal class DisposableNode(
    val parent: ParentNode,
    val continuation: Delegate
) : AbstractCoroutineNode() {
    @Volatile
    @JvmField
    var `_disposer$volatile`: Any? = null
    var lifecycle: Lifecycle5? = null

    /**
     * Reads and writes go through stateUpdater, and the cast gives null when no state has been
     * set.
     */
    var state: TransitionChain?
        get() = stateUpdater.get(this) as TransitionChain?
        set(value) {
            stateUpdater.set(this, value)
        }

    fun assignLifecycle(handle: Lifecycle5) {
        lifecycle = handle
    }

    override val isActive: Boolean
        get() = false

    /**
     * Returns the assigned handle if there is one; otherwise it calls throwUninitialized with a
     * decoded message before the null return.
     */
    fun currentLifecycle(): Lifecycle5? {
        val handle = lifecycle
        if (handle != null) {
            return handle
        }
        val first = HandleKeys.key()
        val second = HandleKeys.key()
        Objects2.throwUninitialized(
            CryptoUtil.decrypt("", (first xor -8522).toShort(), (second xor -10594).toShort())
        )
        return null
    }

    override fun reportFailure(cause: Throwable?) {
        if (cause != null) {
            // Only a non-null token completes the continuation and detaches the state chain.
            val token = continuation.handleFailure(cause)
            if (token != null) {
                continuation.completeWith(token)
                state?.detach()
            }
            return
        }

        // The last pending child resumes the continuation with all values.
        if (ParentNode.remaining().decrementAndGet(parent) == 0) {
            // Example: with three children, only the call that drops the counter from 1 to 0
            // builds the list, in the order the children are stored.
            val children = ParentNode.children(parent)
            val result = ArrayList<Any?>(children.size)
            for (child in children) {
                result.add(child.awaitValue())
            }
            continuation.resumeWith(Results.ok(result))
        }
    }

    companion object {
        // The updated field's name is decoded at runtime.
        @JvmField
        val stateUpdater: AtomicReferenceFieldUpdater<DisposableNode, Any?> = run {
            val first = UpdaterKeys.key()
            val second = UpdaterKeys.key()
            AtomicReferenceFieldUpdater.newUpdater(
                DisposableNode::class.java,
                Any::class.java,
                StringCodec.decode("", (first xor 0xeb5).toShort(), (second xor 0x1ea8).toShort())
            )
        }
    }
}
