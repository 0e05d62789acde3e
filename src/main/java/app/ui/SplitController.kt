/*
 * Keeps split-info callbacks and activity consumers, and forwards the callback set to an optional
 * embedding extension after each change. Without an extension, a consumer gets an empty list once
 * and is not stored. Adding and removing consumers run under one lock shared by every instance.
 * Both collections are copy-on-write, so iteration sees a snapshot.
 */
package app.ui

import android.app.Activity
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class SplitController(
    var embeddingExtension: ActivityEmbeddingHost?,
) : PurchaseClient {

    private val embeddingCallback: EmbeddingCallback

    /** `true` when an embedding extension is present, `false` otherwise. */
    override val isReady: Boolean
        get() = embeddingExtension != null

    val consumers = CopyOnWriteArrayList<ConsumerHolder>()
    override val splitInfoCallbacks = CopyOnWriteArraySet<AbstractHolder2>()

    init {
        embeddingCallback = EmbeddingCallback(this)
        embeddingExtension?.setEmbeddingCallback(embeddingCallback)
    }

    override fun registerSplitInfoCallback(callback: AbstractHolder2) {
        // Duplicates are ignored, so the extension is notified only when the set actually grows.
        if (splitInfoCallbacks.contains(callback)) return
        splitInfoCallbacks.add(callback)
        embeddingExtension?.setSplitInfoCallbacks(splitInfoCallbacks)
    }

    override fun unregisterSplitInfoCallback(callback: AbstractHolder2) {
        if (splitInfoCallbacks.contains(callback)) {
            splitInfoCallbacks.remove(callback)
            embeddingExtension?.setSplitInfoCallbacks(splitInfoCallbacks)
        }
    }

    /**
     * Replaces the whole set, then pushes it to the extension even when nothing changed.
     */
    override fun setSplitInfoCallbacks(set: Set<AbstractHolder2>) {
        splitInfoCallbacks.clear()
        splitInfoCallbacks.addAll(set)

        embeddingExtension?.setSplitInfoCallbacks(splitInfoCallbacks)
    }

    override fun addConsumer(activity: Activity, executor: Executor, callback: Consumer2<List<VectorNode>>) {
        lock.withLock {
            if (embeddingExtension == null) {
                callback.accept(emptyList())
                return
            }
            val consumerHolder = ConsumerHolder(activity, executor, callback)
            consumers.add(consumerHolder)
            // A non-null last info is replayed to the new consumer; otherwise it starts with an
            // empty list.
            if (embeddingCallback.lastInfo() != null) {
                consumerHolder.accept(embeddingCallback.lastInfo()!!)
            } else {
                consumerHolder.accept(emptyList())
            }
        }
    }

    override fun removeConsumer(callback: Consumer2<List<VectorNode>>) {
        lock.withLock {
            // Only the first holder whose callback matches is removed, and copy-on-write iteration
            // tolerates removal during the loop.
            for (item in consumers) {
                if (item.callback == callback) {
                    consumers.remove(item)
                    break
                }
            }
        }
    }

    companion object {
        @Volatile
        private var instance: SplitController? = null
        /**
         * The lock lives in the companion, so all controller instances serialize consumer changes
         * together.
         */
        private val lock = ReentrantLock()
        private val TAG: String = RuntimeChecks.decodeString("", (seedGenerator.nextSeed() xor -23591).toShort(), (seedGenerator.nextSeed() xor -23451).toShort())

        /**
         * Sets the shared instance.
         */
        fun setInstance(controller: SplitController?) {
            instance = controller
        }
    }
}
