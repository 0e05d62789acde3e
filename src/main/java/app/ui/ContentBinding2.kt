/*
 * Pairs a Buffer2 key with an optional Ticker value as a keyed holder entry. Equality and hashing
 * use both fields. applyTo writes generated text and two labelled canvas entries, one for the key
 * and one for the value, onto a transition holder. create builds a ContentHolder from the pair,
 * and bind pushes the same pair into an existing one.
 */
package app.ui

class ContentBinding2(
    val key: Buffer2,
    val value: Ticker?
) : AbstractKeyedHolder<ContentHolder>() {
    /**
     * Two bindings are equal only when both key and value match under Objects2.areEqual, which
     * keeps equals consistent with hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ContentBinding2) return false
        if (!Objects2.areEqual(
                other.key,
                this.key
            )
        ) return false
        if (!Objects2.areEqual(other.value, this.value)) return false
        return true
    }

    override fun hashCode(): Int {
        // Multiplies the key hash by 31 and adds the value hash, with a null value adding 0; for
        // example, a key hash of 2 and a null value give 62.
        return this.key.hashCode() * 31 + (if (this.value == null) 0 else this.value.hashCode())
    }

    /**
     * Sets the holder text first, then adds one canvas label carrying the key and another carrying
     * the value. Each string comes from the decode loop just above its use.
     */
    override fun applyTo(holder: TransitionHolder2) {
        val s = (SeedGenerator2.seedA() xor 0x4214).toShort()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var i = 0
        // Each loop walks the cursor's code points, looks up a CharDecoder entry per code, shifts
        // the entry's offset by a seed-derived short and the running index, and stores the decoded
        // code. The index ends as the count passed to String.
        while (cursor.hasNext()) {
            val code = cursor.nextCode()
            val entry = CharDecoder.entry(code)
            codes[i] = entry.decode(s + i + entry.offset(code))
            i += 1
        }
        holder.setText(String(codes, 0, i))
        val labels = holder.getCanvas()
        val s1 = (SeedGenerator2.seedA() xor 0x69f1).toShort()
        val codes1 = IntArray("".length)
        val cursor1 = StringCursor("")
        var i1 = 0
        while (cursor1.hasNext()) {
            val code = cursor1.nextCode()
            val entry = CharDecoder.entry(code)
            codes1[i1] = entry.decode(entry.offset(code) - (s1 + s1 + s1 + i1))
            i1 += 1
        }
        labels.setLabel(String(codes1, 0, i1), this.key)
        val labels2 = holder.getCanvas()
        // The value label's seeds come from SeedSource rather than SeedGenerator2, and the shift
        // is the index times s3, xored with s2.
        val s2 = (SeedSource.nextState() xor 0xffff8ce9.toInt()).toShort()
        val s3 = (SeedSource.nextState() xor 0xffffa956.toInt()).toShort()
        val codes2 = IntArray("".length)
        val cursor2 = StringCursor("")
        var i2 = 0
        while (cursor2.hasNext()) {
            val code = cursor2.nextCode()
            val entry = CharDecoder.entry(code)
            codes2[i2] = entry.decode(entry.offset(code) - (i2 * s3 xor s2.toInt()))
            i2 += 1
        }
        labels2.setLabel(
            String(codes2, 0, i2),
            this.value
        )
    }

    override fun bind(holder: ContentHolder) {
        holder.setContent(this.key, this.value)
    }

    /**
     * create and bind carry the same key and value, so a new holder and a rebound one end up with
     * identical content.
     */
    override fun create(): ContentHolder {
        return ContentHolder(this.key, this.value)
    }
}
