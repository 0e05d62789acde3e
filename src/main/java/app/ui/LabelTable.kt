/*
 * Range spec whose perform pulls a value factory, a holder and an integer index from a
 * ValueSource3, checks the store, updates the parent and then writes the produced value into the
 * store. Its describe methods build label text for chosen indexes by shifting each code point of a
 * literal with a seed-derived key and the position, and hand every other index to the superclass.
 */
package app.ui

object LabelTable : AbstractRangeSpec(1) {

    fun labelIndex(): Int {
        return IntValue.box(0)
    }

    override fun perform(source: ValueSource3, store: CalendarStore<*>, parent: FetchStep2, screenState: RippleListener) {
        // Slot 0 must hold a Function0 and slot 1 a ValueHolder23, or these casts throw
        // ClassCastException; the factory runs once and its single result is used in every step
        // below.
        val event = (source.lookup(IntValue.box(0)) as Function0<*>).invoke()
        val valueHolder = source.lookup(IntValue.box(1)) as ValueHolder23
        val eventTypeValue = source.getInt(0)
        // The check runs before the parent update and the store writes, so if it throws, neither
        // the parent nor the store is changed.
        RuntimeChecks.check(store, StringCrypt.unscramble("", (SeedGenerator.seedB() xor 0x7b70).toShort()))
        parent.update(valueHolder, event)
        @Suppress("UNCHECKED_CAST")
        val calendarStore = store as CalendarStore<Any?>
        // The cast is unchecked; the event is stored at the index read from slot 0 and then passed
        // again to apply.
        calendarStore.set(eventTypeValue, event)
        calendarStore.apply(event)
    }

    override fun describeFirst(eventIndex: Int): String {
        if (IntValue.matches(eventIndex, IntValue.box(0))) {
            val s = (SeedProvider.seedC() xor 0xffff96c2.toInt()).toShort()
            val codePoints = IntArray("".length)
            val cursor = StringCursor("")
            var i = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.nextCodePoint()
                val codec = CharCodec.of(codePoint)
                // Each output code point combines the codec offset of the input with twice the key
                // and the position i, so equal characters at different positions decode
                // differently.
                codePoints[i] = codec.decode(s + s + i + codec.offset(codePoint))
                i++
            }
            return String(codePoints, 0, i)
        }
        // Index 0 was handled above, so only index 1 reaches the decoder below and every other
        // index goes to the superclass.
        if (!IntValue.matches(eventIndex, IntValue.box(1))) {
            return super.describeFirst(eventIndex)
        }
        val s2 = (SeedTable.seeded() xor 0xffffaef8.toInt()).toShort()
        val s3 = (SeedTable.seeded() xor 0xffffd2bc.toInt()).toShort()
        val codePoints2 = IntArray("".length)
        val cursor2 = StringCursor("")
        var i2 = 0
        while (cursor2.hasNext()) {
            val codePoint2 = cursor2.nextCodePoint()
            val codec2 = CharCodec.of(codePoint2)
            // This variant mixes two separately drawn keys with the position instead of doubling
            // one key.
            codePoints2[i2] = codec2.decode(s2 + i2 + codec2.offset(codePoint2) + s3)
            i2++
        }
        return String(codePoints2, 0, i2)
    }

    fun second(): Int {
        return 0
    }

    override fun describeSecond(eventTypeTag: Int): String {
        // Only tag 0 is decoded here; any other tag falls back to the superclass.
        if (eventTypeTag != 0) {
            return super.describeSecond(eventTypeTag)
        }
        val s = (SeedProvider.seedC() xor 0xffffc543.toInt()).toShort()
        val codePoints = IntArray("".length)
        val cursor = StringCursor("")
        var i = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            // Here the key is XORed with the position and then subtracted from the codec offset.
            codePoints[i] = codec.decode(codec.offset(codePoint) - (s.toInt() xor i))
            i++
        }
        return String(codePoints, 0, i)
    }

    fun third(): Int {
        return IntValue.box(1)
    }
}
