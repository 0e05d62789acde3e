/*
 * Turns the keyframes of a ValueProvider3 into a KeyframeTrack for a given KeyProvider. produce
 * reads one snapshot and walks its hash table to collect each stored time key, together with the
 * converted value paired with the entry's second field. It adds time 0 and the duration when they
 * are absent. It then passes these, with the duration, size and cachedFloat, to KeyframeTrack;
 * build and fetch both return produce's result.
 */
package app.ui

class ValueProducer2<T> @JvmOverloads constructor(
    private val source: ValueProvider3<T>,
    private val cachedFloat: Float = Float.NaN
) : FocusSource<T> {

    override fun <V : Element> produce(key: KeyProvider<T, V>): DurationTrack<V> {
        val snapshot = source.loadData()
        val firstElements = IntArrayList2(snapshot.size() + 2)
        val processed = IntKeyedMap<Pair<V, Any?>>(snapshot.size())
        val scope = snapshot.keys
        val buckets = snapshot.values
        val bits = snapshot.bits
        val currentBucket = bits.size - 2
        // walk the occupied slots of the keyframe table
        if (currentBucket >= 0) {
            for (bucket in 0..currentBucket) {
                var slot = bits[bucket]
                val slotsOfBucket: Int
                // Control bytes come eight to a long. A group whose bytes all have the high bit
                // set holds no full slot and is skipped.
                if ((((slot.inv() shl 7) and slot) and -0x7f7f7f7f7f7f7f80)
                        .compareTo(-0x7f7f7f7f7f7f7f80) != 0
                ) {
                    // Every group has 8 slots except the last, which has 7, because when bucket
                    // equals currentBucket the shifted bit is 1.
                    slotsOfBucket = 8 - ((bucket - currentBucket).inv() ushr 31)
                    for (i in 0 until slotsOfBucket) {
                        if ((slot and 0xff) < 128) {
                            // A byte below 128 marks a full slot, whose index is bucket * 8 + i;
                            // for example, slot 3 of group 2 is index 19.
                            val index = (bucket shl 3) + i
                            val key2 = scope[index]
                            val value2: KeyframeBase = buckets[index] as KeyframeEntry
                            firstElements.add(key2)
                            processed.put(key2, key.toVector.invoke(value2.value as T) to value2.v2)
                        }
                        slot = slot shr 8
                    }
                    if (slotsOfBucket == 8) {
                        continue
                    } else {
                        break
                    }
                }
            }
        }
        if (!snapshot.contains(0)) {
            // Time 0 is inserted at the front rather than appended.
            firstElements.add(0, 0)
        }
        if (!snapshot.contains(source.durationMillis())) {
            firstElements.add(source.durationMillis())
        }
        firstElements.trim()
        return KeyframeTrack(firstElements, processed, source.durationMillis(), source.size(), cachedFloat)
    }

    override fun <V : Element> build(key: KeyProvider<T, V>): AnimationTrack<V> = produce(key)

    override fun <V : Element> fetch(id: KeyProvider<T, V>): FiniteTrack<V> = produce(id)

    fun sourceValue(): ValueProvider3<T> = source
}
