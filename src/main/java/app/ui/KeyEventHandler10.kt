/*
 * Function reference bound to a receiver. Calling it unwraps a KeyEventWrapper and passes the raw
 * android KeyEvent to KeyEventDispatcher.onKeyEvent, returning that result.
 */
package app.ui

import android.view.KeyEvent

class KeyEventHandler10(
    receiver: Any?
) : BoundFunctionReference(
    1,
    receiver,
    KeyEventDispatcher::class.java,
    CacheUtils.decodeString("", (SeedEscrow2.mask() xor 0x5418).toShort()),
    FontWeightFactory.decodeString("", (RandomSource2.mask() xor 0xffff9824.toInt()).toShort(), (RandomSource2.mask() xor 0xffffb84e.toInt()).toShort()),
    0
), SingleArgFunction<KeyEventWrapper, Boolean?> {
    override fun invoke(p1: KeyEventWrapper): Boolean? {
        return dispatch(p1.unwrap())
    }

    fun dispatch(keyEvent: KeyEvent): Boolean? {
        // The cast throws ClassCastException if receiver is not a KeyEventDispatcher.
        return (receiver as KeyEventDispatcher).onKeyEvent(keyEvent)
    }
}
