/*
 * Holds an optional MotionEvent callback, a press gesture handler created once with this object as
 * its host, and a gesture state whose owner is kept pointing at this handler.
 */
package app.ui

import android.view.MotionEvent

class MotionHandler : GestureHandlerHost {

    private var gestureState: GestureState? = null
    private val pressHandler: GestureHandler = PressGestureHandler(this)
    var consumed = false
    private var callback: ((MotionEvent) -> Boolean)? = null

    fun setCallback(callback: (MotionEvent) -> Boolean) {
        this.callback = callback
    }

    fun callbackOrNull(): ((MotionEvent) -> Boolean)? {
        // When no callback is set, a message is assembled from code points shifted by keys from
        // MaskSource and by the running index. The message is passed to Objects2.fail, and the
        // method returns null.
        return callback ?: run {
            val key = (MaskSource.value() xor 0xffffc6d1.toInt()).toShort()
            val offset = (MaskSource.value() xor 0xffff871f.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var length = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.of(codePoint)
                codes[length] = codec.encode(codec.decode(codePoint) - (key + length) - offset)
                length++
            }
            Objects2.fail(String(codes, 0, length))
            null
        }
    }

    override fun handler(): GestureHandler {
        return pressHandler
    }

    fun gestureState(): GestureState? = gestureState

    fun setGestureState(state: GestureState?) {
        // The old state is released before the new one is claimed. Passing the same state again
        // clears its owner and then restores it.
        gestureState?.setOwner(null)
        gestureState = state
        state?.setOwner(this)
    }
}
