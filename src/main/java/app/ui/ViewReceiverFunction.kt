/*
 * Wraps a receiver as a zero-argument function reference whose owner, name and signature are built
 * each time an instance is constructed. Invoking it casts the receiver to View and returns that
 * view's capture session.
 */
package app.ui

import android.view.View

// Bound reference to ViewSessions.contentCaptureSessionOf on the given view
class ViewReceiverFunction(receiver: Any?) :
    BaseFunctionReference(0, receiver, ViewSessions::class.java, decodeName(), decodeSignature(), 1),
    ValueProducer<CaptureSession> {

    override fun invoke(): CaptureSession {
        // A null receiver or one that is not a View makes this cast throw.
        return ViewSessions.contentCaptureSessionOf(receiver as View)
    }

    companion object {
        private fun decodeSignature(): String {
            return StringVault.decode(
                "",
                (OffsetSource.next() xor 0xffffc546.toInt()).toShort(),
                (OffsetSource.next() xor 0xffffc159.toInt()).toShort()
            )
        }

        private fun decodeName(): String {
            val first = (ShiftSource.next() xor 0xffffd6f2.toInt()).toShort()
            val step = (ShiftSource.next() xor 0xffffd40d.toInt()).toShort()
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.nextCodePoint()
                val codec = CharCodec.get(codePoint)
                val offset = codec.offsetOf(codePoint)
                // The key index wraps with modulo, so position 1 uses key 1 mod the key count,
                // XORed with twice first plus one step.
                codes[count] = codec.decode(
                    (StringKeys.keys[count % StringKeys.keys.size].toInt() xor (first + first + count * step)) + offset
                )
                count++
            }
            return String(codes, 0, count)
        }
    }
}
