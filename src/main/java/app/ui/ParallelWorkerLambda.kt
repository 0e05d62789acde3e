/*
 * Combines several flows: one FlowForwarder job per flow feeds slot updates into a shared channel,
 * and the latest value for each slot is kept in an array prefilled with UnsetValue.MARKER.
 * invokeSuspend is a state machine switched on label: 0 starts the jobs, 1 resumes after a channel
 * receive, and 2 and 3 resume after a call to blocks. Before each suspending call the working
 * locals are saved into blockIndex, pending, stateArray, cachedValue and semaphoreIndex, and the
 * resume branches read them back. Once every slot has a value, each drained batch of updates leads
 * to one blocks call with worker, and a receive that yields no update ends the loop.
 */
package app.ui

import java.util.concurrent.atomic.AtomicInteger

/**
 * Collects all [flows] at once and passes the latest value of each one to [blocks]
 * whenever every flow has produced at least one value.
 */
class ParallelWorkerLambda(
    @JvmField val flows: Array<CollectableFlow>,
    @JvmField val semaphore: Function0<Array<Any?>?>,
    @JvmField val blocks: Function3<ValueCollector<Any?>, Array<Any?>, TaskContinuation<Unit>, Any?>,
    @JvmField val worker: ValueCollector<Any?>,
    completion: TaskContinuation<Any?>?
) : SuspendingLambda(2, completion), Function2<WorkScope, TaskContinuation<Unit>, Any?> {

    @JvmField
    var label: Int = 0

    @JvmField
    var pending: Any? = null

    @JvmField
    var cachedValue: Int = 0

    @JvmField
    var blockIndex: Any? = null

    @JvmField
    var stateArray: Any? = null

    @JvmField
    var semaphoreIndex: Int = 0

    /**
     * Builds a fresh instance with the same arguments and stores p1, the scope, in blockIndex,
     * where label 0 reads it back as a WorkScope.
     */
    override fun create(p1: Any?, completion: TaskContinuation<*>): TaskContinuation<Unit> {
        val result = ParallelWorkerLambda(
            flows, semaphore, blocks,
            worker, completion as TaskContinuation<Any?>
        )
        result.blockIndex = p1
        return result
    }

    override fun invoke(coroutineScope: WorkScope, continuation: TaskContinuation<Unit>): Any? {
        return (create(coroutineScope, continuation) as ParallelWorkerLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.suspended()
        var remaining: Int
        var epochs: ByteArray
        var channel: UpdateChannel
        var values: Array<Any?>
        var epoch: Int
        var received: Any? = null
        var hasUpdate = false
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val scope = blockIndex as WorkScope
                remaining = flows.size
                // With no flows there is nothing to combine, so it returns without ever calling
                // blocks.
                if (remaining == 0) {
                    return Unit
                }
                values = arrayOfNulls(remaining)
                values.fill(UnsetValue.MARKER)
                channel = newUpdateChannel(remaining)
                val openCount = AtomicInteger(remaining)
                for (i in 0 until remaining) {
                    scope.startJob(block = FlowForwarder(flows, i, openCount, channel, null))
                }
                // Holds, for each slot, the epoch in which that slot last got an update; all
                // entries start at 0, and epoch is raised before the first receive.
                epochs = ByteArray(remaining)
                epoch = 0
            }
            1 -> {
                epoch = semaphoreIndex
                remaining = cachedValue
                epochs = stateArray as ByteArray
                channel = pending as UpdateChannel
                values = blockIndex as Array<Any?>
                ResultChecks.throwOnFailure(result)
                received = (result as ReceiveResult).unbox()
                hasUpdate = true
            }
            2, 3 -> {
                epoch = semaphoreIndex
                remaining = cachedValue
                epochs = stateArray as ByteArray
                channel = pending as UpdateChannel
                values = blockIndex as Array<Any?>
                ResultChecks.throwOnFailure(result)
            }
            else -> {
                val stateKey = StateKey.value()
                throw IllegalStateException(
                    StringDecoder.decode("", ((stateKey or -20814) and (stateKey.inv() or 20813)).toShort())
                )
            }
        }

        // Each round of updates gets a new epoch; a second update for the same slot ends the round.
        if (!hasUpdate) {
            // Passing through Byte keeps epoch within the range of the epochs entries, so 127 + 1
            // becomes -128.
            epoch = (epoch + 1).toByte().toInt()
            blockIndex = values
            pending = channel
            stateArray = epochs
            cachedValue = remaining
            semaphoreIndex = epoch
            label = 1
            received = channel.receiveResult(this)
            if (received === suspended) {
                return suspended
            }
        }

        while (true) {
            var update = ReceiveResult.valueOrNull(received) as SlotUpdate?
            if (update == null) {
                return Unit
            }
            while (update != null) {
                val index = update.index
                val previous = values[index]
                values[index] = update.value
                // remaining counts the slots that are still unset and drops only on each slot's
                // first value.
                if (previous === UnsetValue.MARKER) {
                    remaining--
                }
                // Example with 3 flows: an update for slot 0 followed by another for slot 0 drops
                // remaining from 3 to 2, stores the second value over the first, and ends the
                // batch because epochs[0] already equals epoch.
                if (epochs[index].toInt() == epoch) {
                    break
                }
                epochs[index] = epoch.toByte()
                // Polls without passing a continuation, so updates that are already queued join
                // the same batch.
                update = ReceiveResult.valueOrNull(channel.pollResult()) as SlotUpdate?
            }
            if (remaining == 0) {
                // If semaphore returns null, blocks gets values itself; otherwise values is copied
                // from index 0 into the returned array, and blocks gets that array instead.
                val results = semaphore.invoke()
                if (results == null) {
                    blockIndex = values
                    pending = channel
                    stateArray = epochs
                    cachedValue = remaining
                    semaphoreIndex = epoch
                    // Labels 2 and 3 resume the same way, and apart from the failure check they
                    // ignore the result.
                    label = 2
                    if (blocks.invoke(worker, values, this) === suspended) {
                        return suspended
                    }
                } else {
                    values.copyInto(results)
                    blockIndex = values
                    pending = channel
                    stateArray = epochs
                    cachedValue = remaining
                    semaphoreIndex = epoch
                    label = 3
                    if (blocks.invoke(worker, results, this) === suspended) {
                        return suspended
                    }
                }
            }
            // Starts the next round with a new epoch and waits for the next update.
            epoch = (epoch + 1).toByte().toInt()
            blockIndex = values
            pending = channel
            stateArray = epochs
            cachedValue = remaining
            semaphoreIndex = epoch
            label = 1
            received = channel.receiveResult(this)
            if (received === suspended) {
                return suspended
            }
        }
    }

}
