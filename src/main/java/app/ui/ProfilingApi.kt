/*
 * Decodes six string constants when the file is initialized and wraps the platform
 * ProfilingManager. One call starts a profiling request, two calls add or remove a listener for
 * all of the app's results, and a flow ties that listener's lifetime to collection. Every wrapper
 * looks up the service from the given context and throws if it is absent.
 */
package app.ui

import android.content.Context
import android.os.ProfilingManager
import android.os.ProfilingResult
import java.util.concurrent.Executor
import java.util.function.Consumer

const val MODE_ART_JAVA_HEAP_SAMPLE = 2
const val MODE_ART_JAVA_HEAP_DUMP = 1

// The string constants below are decoded when the file class is initialized.

@JvmField
val FIRST_KEY: String = run {
    // Both shorts keep only the low 16 bits of the seed xor mask; each code point becomes
    // mapper.fromValue(key + index + value + offset), a shift that grows by one per position.
    val key = (ShiftSeed.value() xor 0xFFFFD40E.toInt()).toShort()
    val offset = (ShiftSeed.value() xor 0xFFFFC30D.toInt()).toShort()
    val codes = IntArray("".length)
    val reader = CodePointReader("")
    var index = 0
    while (reader.hasNext()) {
        val code = reader.next()
        val mapper = CodePointMapper.forCodePoint(code)
        val value = mapper.toValue(code)
        codes[index] = mapper.fromValue(key + index + value + offset)
        index++
    }
    String(codes, 0, index)
}

@JvmField
val SECOND_KEY: String = run {
    val mask = 0xFFFFC740.toInt()
    StringDecoder.decodeWithKey("", (mask xor OffsetSeed.value()).toShort())
}

@JvmField
val THIRD_KEY: String = run {
    val key = (XorSeed.value() xor 0xFFFFF6CD.toInt()).toShort()
    val step = (XorSeed.value() xor 0xFFFF948F.toInt()).toShort()
    val codes = IntArray("".length)
    val reader = CodePointReader("")
    var index = 0
    while (reader.hasNext()) {
        val code = reader.next()
        val mapper = CodePointMapper.forCodePoint(code)
        val value = mapper.toValue(code)
        // Table keys repeat every keys.size positions, so with four keys index 5 uses keys[1]; the
        // subtracted amount also varies through index * step + key.
        val tableKey = DecodeTable.keys[index % DecodeTable.keys.size]
        val rolling = index * step + key
        codes[index] = mapper.fromValue(value - (tableKey.toInt() xor rolling))
        index++
    }
    String(codes, 0, index)
}

@JvmField
val FOURTH_KEY: String = run {
    val mask = KeySeed.value() xor 0x1d7a49cb
    TextDecoder.decodeWithKey("", (OffsetSeed.value() xor mask).toShort())
}

@JvmField
val FIFTH_KEY: String = run {
    val mask = MaskSeed.value()
    val key = (KeySeed.value() xor (0x5D55BF3A xor mask)).toShort()
    val step = (KeySeed.value() xor 0xFFFFFE88.toInt()).toShort()
    val codes = IntArray("".length)
    val reader = CodePointReader("")
    var index = 0
    while (reader.hasNext()) {
        val code = reader.next()
        val mapper = CodePointMapper.forCodePoint(code)
        val value = mapper.toValue(code)
        // Unlike the third decoder, the position term is xor-ed with key and then added, so index
        // 0 adds exactly key.
        val rolling = (index * step) xor key.toInt()
        codes[index] = mapper.fromValue(rolling + value)
        index++
    }
    String(codes, 0, index)
}

@JvmField
val SIXTH_KEY: String = run {
    val mask = XorSeed.value() xor 0x682c0b11
    TextDecoder.decodeWithKeys(
        "",
        (ShiftSeed.value() xor mask).toShort(),
        (ShiftSeed.value() xor 0xFFFF9E74.toInt()).toShort()
    )
}

/**
 * Requests a profiling session. The result is delivered to [executor]/[consumer]
 * once the system completes it.
 */
fun requestProfiling(
    context: Context,
    request: ProfilingRequestSpec,
    executor: Executor,
    consumer: Consumer<ProfilingResult>
) {
    // The !! turns a missing service into a NullPointerException; the request's type, parameters,
    // tag and cancellation signal pass through unchanged.
    context.getSystemService(ProfilingManager::class.java)!!
        .requestProfiling(
            request.type,
            request.parameters,
            request.tag,
            request.cancellationSignal,
            executor,
            consumer
        )
}

/**
 * Registers [consumer] to receive every profiling result of this app.
 */
fun registerForAllProfilingResults(
    context: Context,
    executor: Executor,
    consumer: Consumer<ProfilingResult>
) {
    context.getSystemService(ProfilingManager::class.java)!!
        .registerForAllProfilingResults(executor, consumer)
}

/**
 * Unregisters [consumer] previously registered via [registerForAllProfilingResults].
 */
fun unregisterForAllProfilingResults(
    context: Context,
    consumer: Consumer<ProfilingResult>
) {
    context.getSystemService(ProfilingManager::class.java)!!
        .unregisterForAllProfilingResults(consumer)
}

/**
 * Emits every profiling result of this app while collected.
 */
fun profilingResults(context: Context): CollectableFlow<ProfilingResult> {
    return callbackFlow {
        // trySend does not suspend, so a result the channel cannot accept is dropped rather than
        // blocking the platform callback.
        val consumer = Consumer<ProfilingResult> { result -> trySend(result) }
        // This executor runs each callback on the thread that delivers it, with no hop to another
        // thread.
        registerForAllProfilingResults(context, Executor { command -> command.run() }, consumer)
        // Keeps the flow open until the collector cancels, then removes this collection's own
        // listener, so each collector registers separately.
        awaitClose { unregisterForAllProfilingResults(context, consumer) }
    }
}
