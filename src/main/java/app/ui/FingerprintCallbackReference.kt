/*
 * Binds a zero-argument function reference to a receiver; invoking it calls
 * FingerprintReceiver.onFingerprintReceived with that receiver.
 */
package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The name and signature given to FunctionReferenceImpl are built at construction by mapping each
 * code point through GlyphMapper with a key from MaskKey or DecodeKey.
 */
internal class FingerprintCallbackReference(receiver: Any?) : FunctionReferenceImpl(0, receiver, FingerprintReceiver::class.java, run {
    val key = (MaskKey.get() xor 0x4005).toShort()
    val codePoints = IntArray("".length)
    val reader = CodePointReader("")
    var count = 0
    while (reader.hasNext()) {
        val codePoint = reader.next()
        val mapper = GlyphMapper.of(codePoint)
        codePoints[count] = mapper.encode(key + key + count + mapper.decode(codePoint))
        count++
    }
    String(codePoints, 0, count)
}, run {
    val key = (DecodeKey.get() xor 0xffff88e2.toInt()).toShort()
    val codePoints = IntArray("".length)
    val reader = CodePointReader("")
    var count = 0
    while (reader.hasNext()) {
        val codePoint = reader.next()
        val mapper = GlyphMapper.of(codePoint)
        codePoints[count] = mapper.encode(mapper.decode(codePoint) - (key.toInt() xor count))
        count++
    }
    String(codePoints, 0, count)
}, 0), Function0<Unit> {

    override fun invoke() {
        notifyReceiver()
    }

    fun notifyReceiver() {
        // The receiver is cast here, so a receiver that is not a FingerprintReceiver throws
        // ClassCastException.
        FingerprintReceiver.onFingerprintReceived(this.receiver as FingerprintReceiver)
    }
}
