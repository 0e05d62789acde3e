/*
 * Suspending body that, given a collector, walks the metadata words of the slot table belonging to
 * slotOwner and emits one index for each occupied byte. invoke makes a fresh copy through create
 * that holds the collector. byteCount is 0 on the first pass and 1 after an emit has suspended.
 * The fields keep the scan position, so scanning resumes right after the byte last emitted.
 */
package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SlotFlowCollector(
    val slotOwner: SlotOwner,
    continuation: Continuation<Unit>?
) : SuspendLambdaBase2(2, continuation),
    Function2<CollectableFlow<in Int>, Continuation<Unit>?, Any?> {
    override fun invoke(p1: CollectableFlow<in Int>, p2: Continuation<Unit>?): Any? {
        return (create(p1, p2) as SlotFlowCollector)
            .invokeSuspend(Unit)
    }
 /**
  * Saved across a suspended emit: outerIndex is the word, outerSize its byte count, innerIndex the
  * last word, loopIndex the byte, and cachedWord the word with that byte lowest.
  */
 var outerIndex: Int = 0
    var outerSize: Int = 0
    var collectorValue: Any? = null
    var slices: Any? = null
    var byteCount: Int = 0
    var innerIndex: Int = 0
    var loopIndex: Int = 0
    var cachedWord: Long = 0L
    override fun create(
        value: Any?,
        completion: Continuation<*>?
    ): Continuation<Unit> {
        val copy = SlotFlowCollector(slotOwner, completion as Continuation<Unit>?)
        copy.collectorValue = value
        return copy as Continuation<Unit>
    }

    // Emits the index of every occupied slot; each metadata byte below 0x80 marks a full slot
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val metadata: LongArray
        val collector: CollectableFlow<in Int>
        val lastIndex: Int
        var index: Int
        when (byteCount) {
            0 -> {
                ResultKt.throwOnFailure(result)
                collector = collectorValue as CollectableFlow<in Int>
                metadata = SlotOwner.getSlots(slotOwner).metadata
                // The scan stops at word size minus 2, so an array with fewer than 2 words emits
                // nothing.
                lastIndex = metadata.size - 2
                if (lastIndex < 0) {
                    return Unit
                }
                index = 0
            }
            1 -> {
                var slot = loopIndex
                val count = outerSize
                var word = cachedWord
                index = outerIndex
                lastIndex = innerIndex
                metadata = slices as LongArray
                collector = collectorValue as CollectableFlow<in Int>
                ResultKt.throwOnFailure(result)
                while (true) {
                    // Moves past the byte just emitted before testing the next one.
                    word = word shr 8
                    slot++
                    if (slot >= count) {
                        // The end of a full word moves on to the next word in the outer loop;
                        // otherwise the scan is over.
                        if (count == 8 && index != lastIndex) {
                            index++
                            break
                        }
                        return Unit
                    }
                    if ((word and 255L) < 128L) {
                        val element = Floats.boxChar((index shl 3) + slot)
                        this.collectorValue = collector
                        this.slices = metadata
                        this.innerIndex = lastIndex
                        this.outerIndex = index
                        this.cachedWord = word
                        this.outerSize = count
                        this.loopIndex = slot
                        this.byteCount = 1
                        if (collector.emit(element, this) === suspended) {
                            return suspended
                        }
                    }
                }
            }
            else -> throw IllegalStateException(
                StringMask.unmask("", (MaskKey.value() xor 0x762d).toShort())
            )
        }
        while (true) {
            var word = metadata[index]

            // The test is false only when each of the 8 bytes has its top bit set and its lowest
            // bit clear, so no byte is below 0x80 and the word is skipped.
            if ((word.inv() shl 7) and word and -9187201950435737472L != -9187201950435737472L) {
                // Gives 7 on the last word and 8 otherwise; for example, with index and lastIndex
                // both 3, (0).inv() is -1 and its sign bit yields 1.
                val count = 8 - (index - lastIndex).inv().ushr(31)
                for (slot in 0 until count) {
                    if ((word and 255L) < 128L) {
                        // For example, word 2, byte 5 gives 2*8+5 = 21.
                        val element = Floats.boxChar((index shl 3) + slot)
                        this.collectorValue = collector
                        this.slices = metadata
                        this.innerIndex = lastIndex
                        this.outerIndex = index
                        this.cachedWord = word
                        this.outerSize = count
                        this.loopIndex = slot
                        // Every local is saved before emit so that a suspended emit can resume in
                        // branch 1.
                        this.byteCount = 1
                        if (collector.emit(
                                element,
                                this
                            ) === suspended
                        ) {
                            return suspended
                        }
                    }
                    word = word shr 8
                }
                // A count below 8 means this was the last word.
                if (count != 8) {
                    return Unit
                }
            }
            if (index == lastIndex) {
                return Unit
            }
            index++
        }
    }
}
