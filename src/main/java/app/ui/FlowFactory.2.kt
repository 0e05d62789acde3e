/*
 * Builds top-level settings and thread keys once, when the file is loaded, and adds factory and
 * accessor functions around them. The two integer settings are read through IntSettings under
 * decoded names, with 100 as the segment size default and 16 as the waiter size default. The
 * handle getters only return the loaded properties. newSegment delegates to allocSegment, and
 * createHandle builds a ResourceHandleImpl. awaitOn wraps a single producer call between acquire
 * and release.
 */
package app.ui

// Property names and key texts are stored as encoded code points and decoded when the file is loaded.
@JvmField
val segmentSize: Int = run {
    // Key and step both come from MixSeed XORed with different constants, then truncated to 16
    // bits and sign-extended back to Int.
    val key = (MixSeed.value() xor 0x142b).toShort().toInt()
    val step = (MixSeed.value() xor 0x44ff).toShort().toInt()
    val codes = IntArray("".length)
    val cursor = CodePointCursor("")
    var count = 0
    while (cursor.hasMore()) {
        val code = cursor.nextCode()
        val codec = GlyphCodec.forCode(code)
        // Each value is reduced by (index times step) XOR key, so the amount subtracted changes
        // with position, and the same codec turns the result back into a code point.
        codes[count] = codec.fromValue(codec.toValue(code) - ((count * step) xor key))
        count++
    }
    // 100 is passed to IntSettings.read as the default value.
    IntSettings.read(String(codes, 0, count), 100)
}

@JvmField
val readyHandle: ThreadKey = run {
    val offset = (KeySeed.value() xor 0x5e1a).toShort().toInt()
    val shift = (KeySeed.value() xor 0x2e11).toShort().toInt()
    val codes = IntArray("".length)
    val cursor = CodePointCursor("")
    var count = 0
    while (cursor.hasMore()) {
        val code = cursor.nextCode()
        val codec = GlyphCodec.forCode(code)
        // The adjustment here is linear in position, so at index 3 the value drops by offset plus
        // 3 and then rises by shift.
        codes[count] = codec.fromValue(codec.toValue(code) - (offset + count) + shift)
        count++
    }
    ThreadKey(String(codes, 0, count))
}

@JvmField
val closedHandle: ThreadKey = ThreadKey(CipherTable.decode("", (KeySeed.value() xor 0x1066).toShort()))

@JvmField
val pendingHandle: ThreadKey = ThreadKey(TextDecoder.decode("", (MixSeed.value() xor 0x5552).toShort()))

@JvmField
val cancelledHandle: ThreadKey = run {
    val base = (MixSeed.value() xor 0x2ec5).toShort().toInt()
    val codes = IntArray("".length)
    val cursor = CodePointCursor("")
    var count = 0
    while (cursor.hasMore()) {
        val code = cursor.nextCode()
        val codec = GlyphCodec.forCode(code)
        val value = codec.toValue(code)
        // The table key cycles through CipherTable.keys by index modulo its size, so text longer
        // than the table wraps around to its start.
        val tableKey = CipherTable.keys[count % CipherTable.keys.size].toInt()
        codes[count] = codec.fromValue(value - ((base + count) xor tableKey))
        count++
    }
    ThreadKey(String(codes, 0, count))
}

@JvmField
val waiterSize: Int = run {
    val base = (ShiftSeed.value() xor 0x4462).toShort().toInt()
    val shift = (ShiftSeed.value() xor 5).toShort().toInt()
    val codes = IntArray("".length)
    val cursor = CodePointCursor("")
    var count = 0
    while (cursor.hasMore()) {
        val code = cursor.nextCode()
        val codec = GlyphCodec.forCode(code)
        // Unlike the other loops, this one adds base plus index to the value and then subtracts
        // shift.
        codes[count] = codec.fromValue(base + count + codec.toValue(code) - shift)
        count++
    }
    IntSettings.read(String(codes, 0, count), 16)
}

fun getCancelledHandle(): ThreadKey = cancelledHandle

fun newSegment(id: Long, prev: AtomicSlotArray?): AtomicSlotArray =
    allocSegment(id, prev)

fun getPendingHandle(): ThreadKey = pendingHandle

suspend inline fun <T> awaitOn(
    flowCollector: ResourceHandle3,
    flow: ValueProducer<T>,
): T {
    // acquire sits outside the try, so if acquire throws, release is not called.
    flowCollector.acquire()
    try {
        // The finally block releases the handle whether the producer returns, throws or is
        // cancelled, so each successful acquire gets exactly one release.
        return flow.invoke()
    } finally {
        flowCollector.release()
    }
}

/**
 * New segments always start with 0 as the third constructor argument.
 */
fun allocSegment(segment: Long, scope: AtomicSlotArray?): AtomicSlotArray =
    AtomicSlotArray(segment, scope, 0)

/**
 * maxClients defaults to 0 when callers give only the resource count.
 */
fun createHandle(availableResources: Int, maxClients: Int = 0): ResourceHandle3 =
    ResourceHandleImpl(availableResources, maxClients)

fun getSegmentSize(): Int = segmentSize

fun getReadyHandle(): ThreadKey = readyHandle

fun getClosedHandle(): ThreadKey = closedHandle

fun getWaiterSize(): Int = waiterSize
