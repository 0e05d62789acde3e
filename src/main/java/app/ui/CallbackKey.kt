/*
 * Keys a holder on a callback that takes a MutableFocusRequester. Two keys are equal only when
 * they hold the very same function object. create builds a ChangeTracker around the callback, and
 * bind points an existing tracker at it. write registers the callback in a property store under a
 * name built at run time.
 */
package app.ui

class CallbackKey(
    @JvmField val action: (MutableFocusRequester?) -> Unit
) : AbstractKeyedHolder<ChangeTracker>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallbackKey) return false
        // This is an identity comparison, so a new lambda instance with the same code counts as a
        // different key.
        return action === other.action
    }

    override fun hashCode(): Int = action.hashCode()

    override fun write(store: TransitionHolder2) {
        // Decode the property name.
        val seed = (KeySeedSource.value() xor 0xfffff30a.toInt()).toShort()
        val step = (KeySeedSource.value() xor 0xffffcad6.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var i = 0
        while (reader.hasMore()) {
            val code = reader.nextCodePoint()
            val codec = CharCodec.forCodePoint(code)
            codes[i] = codec.fromCode(
                codec.toCode(code) - (CipherTable.KEY[i % CipherTable.KEY.size].toInt() xor (i * step + seed))
            )
            i++
        }
        val k = String(codes, 0, i)
        // The same name becomes the store's key and is also used to register the callback.
        store.key = k
        store.store.register(k, action)
    }

    override fun bind(tracker: ChangeTracker) {
        // Reuses the tracker by swapping in the latest callback instead of creating a new one.
        tracker.lastValue = action
    }

    override fun create() = ChangeTracker(action)
}
