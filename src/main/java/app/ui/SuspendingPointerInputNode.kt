/*
 * Declares a pointer-input node that receives pointer events for each pass, can be flushed and
 * reset, and exposes its underlying input node. The replacement property pointerInputEventHandler
 * has default accessors that never return: reading it or assigning to it always throws
 * StringDecodeError with a generated message.
 */
package app.ui

import kotlin.coroutines.Continuation

internal interface SuspendingPointerInputNode :
    Callbacks {
    @Deprecated(
        message = "This property is deprecated. Use 'pointerInputEventHandler' instead.",
        replaceWith = ReplaceWith(
            "pointerInputEventHandler",
            "androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode.pointerInputEventHandler",
        ),
        level = DeprecationLevel.WARNING,
    )
    /**
     * Marked deprecated at warning level, so existing callers still compile but are directed to
     * pointerInputEventHandler.
     */
    var pointerInputScope: Function2<PointerInputScope, Continuation<Unit>, Any?>?

    var pointerInputEventHandler: InputEventHandler
        get() {
            // Both keys come from PointerSeed, and the getter ends in a throw on every path.
            val first = (PointerSeed.value xor 0x1cf4).toShort()
            val second = (PointerSeed.value xor 0x2a18).toShort()
            val codePoints = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                // Each code point is offset by first + second plus its position index.
                codePoints[count] = codec.codePointOf(first + count + codec.valueOf(codePoint) + second)
                count++
            }
            throw StringDecodeError(String(codePoints, 0, count))
        }
        set(value) {
            // The message is a decoded prefix, then the assigned value, then a suffix decoded with
            // two SharedSeed-derived keys.
            val message = StringBuilder(
                TextDecoder.decode("", (PointerSeed.value xor 0x1c23).toShort())
            ).append(value)
                .append(
                    CryptoUtils.decodeShifted(
                        "",
                        (SharedSeed.value xor 0xffffe6b5.toInt()).toShort(),
                        (SharedSeed.value xor 0xffffd3a8.toInt()).toShort(),
                    )
                ).toString()
            // Another decoded text part, keyed by MessageSeed, is placed before the assembled
            // message, and the setter never stores the value.
            throw StringDecodeError(
                StringHelper.concatTwo(
                    StringCipher.decode("", (MessageSeed.value xor 0xffffa7bd.toInt()).toShort()),
                    message
                )
            )
        }

    /**
     * bounds is passed as a Long together with the event state and the dispatch pass.
     */
    override fun onPointerEvent(
        pointerEvent: PointerEventState,
        pass: PointerEventPass,
        bounds: Long
    )

    override fun flush()

    fun resetPointerInput()

    override fun pointerInputNode(): InputNode
}
