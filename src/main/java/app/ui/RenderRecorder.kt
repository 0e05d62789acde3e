/*
 * Records operations into two NodeBuffers. recordTwo pushes an insert into mainNodes and a
 * matching post-insert into overlayNodes, and recordFour pushes an update into mainNodes only.
 * recordThree passes an applier, slot editor and remember tracker to mainNodes.record, but first
 * reports a failure unless the overlay buffer is active. endRecording reports a failure if the
 * overlay buffer still holds operations, then calls overlayNodes.clear with mainNodes. clearAll
 * resets both buffers.
 */
package app.ui

class RenderRecorder : RecorderBase() {
    private val mainNodes = NodeBuffer()
    private val overlayNodes = NodeBuffer()

    fun hasMainNodes(): Boolean = mainNodes.isActive()

    fun hasOverlayNodes(): Boolean = mainNodes.isEmpty()

    fun size(): Int = mainNodes.size()

    /**
     * The result is a header, the main buffer's size, a label, then a separator followed by the
     * main buffer's own rendering with the given prefix.
     */
    override fun toString(prefix: String): String {
        val builder = StringBuilder()
        val key = (CharSeed.next() xor 0xffffa2d1.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var count = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            codes[count] = codec.fromValue(key + key + key + count + codec.toValue(codePoint))
            count++
        }
        val header = String(codes, 0, count)
        builder.append(
            header + size() + LabelDecoder.decode(
                "",
                (SeedGenerator2.next() xor 0x553a).toShort(),
                (SeedGenerator2.next() xor 0x714e).toShort()
            )
        )
        // This is always true, because the appended size contributes at least one digit, even for
        // 0. So the separator and buffer rendering are always added.
        if (builder.length > 0) {
            val first = (OffsetSeed.next() xor 0xffffe127.toInt()).toShort()
            val second = (OffsetSeed.next() xor 0xffffddb6.toInt()).toShort()
            val separatorCodes = IntArray("".length)
            val separatorCursor = StringCursor("")
            var separatorCount = 0
            while (separatorCursor.hasNext()) {
                val codePoint = separatorCursor.nextCodePoint()
                val codec = CharCodec.of(codePoint)
                separatorCodes[separatorCount] =
                    codec.fromValue(codec.toValue(codePoint) - (first + separatorCount) - second)
                separatorCount++
            }
            val separator = String(separatorCodes, 0, separatorCount)
            builder.append(separator + mainNodes.toString(prefix))
        }
        return builder.toString()
    }

    fun endRecording() {
        if (!overlayNodes.isEmpty()) {
            RuntimeChecks.fail(
                StringDecoder.decode("", (SeedSource.next() xor 0xffffac21.toInt()).toShort())
            )
        }
        overlayNodes.clear(mainNodes)
    }

    /**
     * Unlike endRecording, this resets both buffers without checking whether the overlay buffer is
     * empty.
     */
    fun clearAll() {
        overlayNodes.reset()
        mainNodes.reset()
    }

    fun recordThree(
        applier: NodeApplier<*>,
        slots: SlotEditor,
        tracker: RememberTracker,
    ) {
        // The main buffer is recorded only while the overlay buffer reports itself active.
        if (!overlayNodes.isActive()) {
            RuntimeChecks.fail(
                TextDecoder.decode(
                    "",
                    (SeedGenerator2.next() xor 0x5760).toShort(),
                    (SeedGenerator2.next() xor 0x731d).toShort()
                )
            )
        }
        mainNodes.record(applier, slots, tracker)
    }

    /**
     * Writes the insert operation into the main buffer and its matching
     * follow-up operation into the overlay buffer.
     */
    fun recordTwo(
        contentType: () -> Any?,
        lambdaId: Int,
        ripple: RippleListener,
    ) {
        val operations = mainNodes
        val insertOp = InsertOp
        operations.pushOp(insertOp)
        val scope = WriteScope.create(operations)
        WriteScope.setObject(scope, ObjectParam.of(0), contentType)
        // The int slot is found by counting back from the end of intArgs by the int count of the
        // op just pushed, giving this op's first int argument. For example, with intArgsSize 5 and
        // an intCount of 1, lambdaId lands at index 4.
        scope.intArgs[scope.intArgsSize - scope.opCodes[scope.opCodesSize - 1].intCount()] = lambdaId
        WriteScope.setObject(scope, ObjectParam.of(1), ripple)
        operations.finishOp(insertOp)

        // The overlay entry repeats the same lambdaId and ripple listener. This ties it to the
        // insert just written into mainNodes.
        val pending = overlayNodes
        val postInsertOp = PostInsertOp
        pending.pushOp(postInsertOp)
        val pendingScope = WriteScope.create(pending)
        // The same back-counting as above locates the PostInsertOp's int slot in the overlay
        // buffer.
        pendingScope.intArgs[pendingScope.intArgsSize - pendingScope.opCodes[pendingScope.opCodesSize - 1].intCount()] = lambdaId
        WriteScope.setObject(pendingScope, ObjectParam.of(0), ripple)
        pending.finishOp(postInsertOp)
    }

    @Suppress("UNCHECKED_CAST")
    fun <V, T> recordFour(
        differ: V,
        onEvent: (T, V) -> Unit,
    ) {
        val operations = mainNodes
        val updateOp = UpdateOp
        operations.pushOp(updateOp)
        val scope = WriteScope.create(operations)
        WriteScope.setObject(scope, ObjectParam.of(0), differ)
        // The unchecked cast erases T and V, so the handler can be stored as an untyped object
        // argument next to differ.
        WriteScope.setObject(scope, ObjectParam.of(1), onEvent as (Any?, Any?) -> Unit)
        operations.finishOp(updateOp)
    }
}
