/*
 * Walks a slot table as a resumable generator, handing each element whose slot counts as occupied
 * to the yielder. Metadata longs pack eight one-byte slot markers, and a byte with its high bit
 * clear counts as occupied. invokeSuspend starts the scan under label 0. Whenever a yield
 * suspends, all loop locals go into the saved fields with label 1, so the next resume re-enters in
 * the middle of a group. invoke builds a new instance through create for each run, so one run
 * never sees another run's saved fields.
 */
package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Restricted suspend lambda that yields the element of every occupied slot of [collection],
 * recording the slot index on [iterator] before each element is handed out.
 */
class ChunkCollector(
    val collection: SlotCollection,
    val iterator: RemovableIterator,
    continuation: Continuation<Any?>?,
) : ResumableLambda(2, continuation), Function2<AbstractYielder, Continuation<Unit>, Any?> {

    /**
     * savedBit and the other saved fields hold the loop locals across a suspension and are read
     * back only when label is 1.
     */
    var savedBit = 0
    /**
     * Holds the yielder passed to create; both entry paths cast it to AbstractYielder.
     */
    var scope: Any? = null
    var savedCollection: Any? = null
    var savedBitCount = 0
    var savedMetadata: Any? = null
    var savedIterator: Any? = null
    var savedLastGroup = 0
    /**
     * 0 starts a fresh scan and 1 resumes after a yield; any other value throws.
     */
    var label = 0
    var savedWord = 0L
    var savedGroup = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val collector = ChunkCollector(collection, iterator, completion as Continuation<Any?>)
        collector.scope = value
        @Suppress("UNCHECKED_CAST")
        return collector as Continuation<Unit>
    }

    override fun invoke(p1: AbstractYielder, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as ChunkCollector).invokeSuspend(Unit)

    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        var group: Int
        val lastGroup: Int
        val metadata: LongArray
        val source: SlotCollection
        val cursor: RemovableIterator
        val yielder: AbstractYielder
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                yielder = scope as AbstractYielder
                val table = SlotCollection.tableOf(collection)
                cursor = iterator
                source = collection
                metadata = table.metadata
                // Groups run from 0 to size - 2, so a metadata array with fewer than two longs
                // yields nothing; for example, size 3 gives lastGroup 1.
                lastGroup = metadata.size - 2
                if (lastGroup < 0) {
                    return Unit
                }
                group = 0
            }
            1 -> {
                var bit = savedBit
                val bitCount = savedBitCount
                var word = savedWord
                group = savedGroup
                lastGroup = savedLastGroup
                metadata = savedMetadata as LongArray
                source = savedCollection as SlotCollection
                cursor = savedIterator as RemovableIterator
                yielder = scope as AbstractYielder
                ResultKt.throwOnFailure(result)
                // Finish the group that was interrupted by the last yield.
                while (true) {
                    // The slot just yielded is still the low byte of the saved word, so it is
                    // shifted out before the next bit is tested; this stands in for the shift the
                    // for loop would have done after the yield.
                    word = word shr 8
                    if (++bit >= bitCount) {
                        // A full group before lastGroup moves on to the next group through the
                        // main loop; otherwise the scan is over.
                        if (bitCount == 8 && group != lastGroup) {
                            group++
                            break
                        }
                        return Unit
                    }
                    if ((0xffL and word) < 128L) {
                        // The slot index is group * 8 + bit; for example, group 2 and bit 3 give
                        // 19.
                        val index = (group shl 3) + bit
                        // The cursor is pointed at the slot before its element is handed out, so
                        // the iterator refers to that slot while the consumer holds the element.
                        cursor.setCurrentIndex(index)
                        val element = SlotCollection.tableOf(source).elements[index]
                        scope = yielder
                        savedIterator = cursor
                        savedCollection = source
                        savedMetadata = metadata
                        savedLastGroup = lastGroup
                        savedGroup = group
                        savedWord = word
                        savedBitCount = bitCount
                        savedBit = bit
                        label = 1
                        // If yield completes without suspending, the loop goes on at once with the
                        // same locals.
                        if (yielder.yield(element, this) === suspended) {
                            return suspended
                        }
                    }
                }
            }
            else -> {
                // Builds the message thrown when resumed in an unexpected state.
                val base = (OffsetSeed.value() xor 0x32d7).toShort()
                val step = (OffsetSeed.value() xor 0x2e56).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasMore()) {
                    val code = reader.next()
                    val codec = CharCodec.of(code)
                    codes[count] = codec.encode(
                        codec.decode(code) - (CipherKeys.KEYS[count % CipherKeys.KEYS.size] xor count * step + base)
                    )
                    count++
                }
                throw IllegalStateException(String(codes, 0, count))
            }
        }
        while (true) {
            var word = metadata[group]
            // Skip the group when all eight slots are empty (high bit of every byte set).
            if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                // bitCount is 8 for groups before lastGroup and 7 for lastGroup. With lastGroup 2,
                // group 0 gives (0 - 2).inv() = 1, and shifting that right by 31 gives 0. Group 2
                // gives (0).inv() = -1, and shifting that right by 31 gives 1.
                val bitCount = 8 - ((group - lastGroup).inv() ushr 31)
                for (bit in 0 until bitCount) {
                    if ((0xffL and word) < 128L) {
                        val index = (group shl 3) + bit
                        cursor.setCurrentIndex(index)
                        val element = SlotCollection.tableOf(source).elements[index]
                        scope = yielder
                        // Every local is stored before the yield, because a suspended yield
                        // returns out of this method and the label-1 branch restores them on
                        // resume.
                        savedIterator = cursor
                        savedCollection = source
                        savedMetadata = metadata
                        savedLastGroup = lastGroup
                        savedGroup = group
                        savedWord = word
                        savedBitCount = bitCount
                        savedBit = bit
                        label = 1
                        if (yielder.yield(element, this) === suspended) {
                            return suspended
                        }
                    }
                    word = word shr 8
                }
                // Only the last group has fewer than 8 slots, so finishing it ends the scan.
                if (bitCount != 8) {
                    return Unit
                }
            }
            // A last group that was skipped as empty also ends here, since the bitCount check
            // never sees it.
            if (group == lastGroup) {
                return Unit
            }
            group++
        }
    }

}
