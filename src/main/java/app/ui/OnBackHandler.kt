/*
 * Keyed holder that makes a CancelableJob from a back handler and a lifecycle, and reconfigures an
 * existing job rather than replacing it. describe reports a decoded tag and both values to a
 * visitor, and equality decides when an update is needed.
 */
package app.ui

class OnBackHandler(val onBack: SingleArgFunction<Event, Boolean>, val lifecycle: LifecycleCallbacks2) :
    AbstractKeyedHolder<CancelableJob>() {
    override fun create(): CancelableJob {
        return CancelableJob(onBack, lifecycle)
    }

    override fun describe(visitor: AnimationTarget) {
        // Decode the tag one character at a time.
        val mask = (TagSeeds.next() xor 0x55ed).toShort()
        val step = (TagSeeds.next() xor 0x6c9d).toShort()
        // Holds one output code per input character, so count never exceeds the input length.
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var count = 0
        while (cursor.hasNext()) {
            val code = cursor.next()
            val codec = CharCodec.of(code)
            // The adjustment depends on count, so characters must be handled in input order.
            codes[count] = codec.fromValue(codec.toValue(code) - (count * step xor mask.toInt()))
            count++
        }
        visitor.tag(String(codes, 0, count))

        visitor.builder().add(DigestHelper.decode("", (KeySeeds.next() xor 0xffffc55c.toInt()).toShort(), (KeySeeds.next() xor 0xffff87ea.toInt()).toShort()), lifecycle)
        visitor.builder().add(StringCrypt.decode("", (SeedSource3.next() xor 0x311d).toShort()), onBack)
    }

    override fun update(instance: CancelableJob) {
        // Pushes the current values into the existing job instead of building a new one.
        instance.set(onBack, lifecycle)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnBackHandler) return false
        // onBack is compared by reference, so a new lambda instance counts as a change even if it
        // behaves the same.
        if (lifecycle != other.lifecycle || onBack !== other.onBack) return false
        return true
    }

    override fun hashCode(): Int {
        var result = lifecycle.hashCode()
        result = 31 * result + onBack.hashCode()
        return result
    }
}
