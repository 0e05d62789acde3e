/*
 * Builds a view model that computes eight screen texts once, at construction, and passes each
 * through resolveText. Each text comes from a literal shifted by values read from seed holders.
 * Several texts choose their transform by whether the session is active or whether the mode is
 * STANDARD. The public getters store nothing themselves: each one passes a fixed key to select,
 * which maps the key's remainder to one stored text or to null.
 */
package app.ui

import android.app.Application
import core.CharCodec

// The texts are stored as obfuscated literals and decoded when the model is created.
class SessionConfig2(application: Application) : BaseViewModel(application) {

    /** The chip-reading flow's session (the scan hands it over); the texts differ while it reads. */
    val session: Session? = core.Session.session()
    /**
     * Keep session and mode declared above the text properties. Kotlin runs initializers in
     * declaration order, so texts declared earlier would read null and always take the inactive or
     * non-STANDARD branch.
     */
    val mode: ChallengeMode? = core.Session.challengeMode

    val primaryText: String = run {
        val seed = SeedTable.currentKey()
        val base = (seed xor 0xffffbafb.toInt()).toShort()
        val step = (SeedTable.currentKey() xor 0xffffce8f.toInt()).toShort()
        // The array is sized by the literal's char count. Each code point uses at least one char,
        // so one slot per code point always fits, and String(codes, 0, n) keeps only the filled
        // slots.
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var n = 0
        while (reader.hasNext()) {
            val c = reader.next()
            val codec = CharCodec.of(c)
            val code = codec.toCode(c)
            // The key table is cycled by index, so the keys repeat once the index passes its end.
            // The added shift is key xor (2*base + n*step), computed in Int even though base and
            // step are Shorts. For example, base 3, step 2 and n 1 give key xor 8.
            val key = KeyTable.keys[n % KeyTable.keys.size]
            codes[n] = codec.fromCode((key.toInt() xor (base + base + n * step)) + code)
            n++
        }
        resolveText(String(codes, 0, n))
    }

    /**
     * Chooses the transform by session state; a null session counts as inactive.
     */
    val secondaryText: String = resolveText(
        if (session?.isActive() == true) {
            val seed = SeedRegistry.currentKey()
            val base = (seed xor 0xfffff08a.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var n = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val codec = CharCodec.of(c)
                // Subtracts 2*base + n, so with base 10 the code at index 2 drops by 22.
                codes[n] = codec.fromCode(codec.toCode(c) - (base + base + n))
                n++
            }
            String(codes, 0, n)
        } else {
            val seed = SeedHolder.currentKey()
            ShiftDecoder.decode("", (seed xor 0x695e.inv()).toShort())
        }
    )

    /**
     * Uses the same session test as secondaryText, but its inline transform adds 2*base + n
     * instead of subtracting it.
     */
    val tertiaryText: String = resolveText(
        if (session?.isActive() == true) {
            val seed = SeedProvider.currentKey()
            val base = (seed xor 0xffffac74.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var n = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val codec = CharCodec.of(c)
                val code = codec.toCode(c)
                codes[n] = codec.fromCode(base + base + n + code)
                n++
            }
            String(codes, 0, n)
        } else {
            // currentKey is read twice: the first read feeds the first shift and the second read
            // feeds the second, so swapping the reads swaps the arguments whenever the two reads
            // differ.
            val first = SeedSource.currentKey()
            val second = SeedSource.currentKey()
            PairDecoder.decode("", (first xor 0x7e4d).toShort(), (second xor 0x79a7).toShort())
        }
    )

    /**
     * Only STANDARD uses MaskDecoder; a null mode or any other mode takes the inline transform.
     */
    val quaternaryText: String = if (mode == ChallengeMode.STANDARD) {
        resolveText(MaskDecoder.decode("", (SlotStore.currentKey() xor 0x70d3).toShort()))
    } else {
        val seed = SeedHolder.currentKey()
        val base = (seed xor 0x1ff2.inv()).toShort()
        val stepSeed = SeedHolder.currentKey()
        val step = (stepSeed xor 0xffff859b.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var n = 0
        while (reader.hasNext()) {
            val c = reader.next()
            val codec = CharCodec.of(c)
            val code = codec.toCode(c)
            val key = KeyTable.keys[n % KeyTable.keys.size]
            val mixed = n * step + base
            // Here base counts once and is added to n*step before the xor with the cycled key. For
            // example, n 2, step 3, base 1 and key 4 give 7 xor 4 = 3, which is subtracted from
            // the code.
            codes[n] = codec.fromCode(code - (mixed xor key.toInt()))
            n++
        }
        resolveText(String(codes, 0, n))
    }

    val quinaryText: String = run {
        val seed = SeedHolder.currentKey()
        val base = (seed xor 0xffffb306.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var n = 0
        while (reader.hasNext()) {
            val c = reader.next()
            val codec = CharCodec.of(c)
            val code = codec.toCode(c)
            // Adds three times base plus n; base 2 at index 1 shifts the code by 7.
            codes[n] = codec.fromCode(base + base + base + n + code)
            n++
        }
        resolveText(String(codes, 0, n))
    }

    val senaryText: String = run {
        val first = (SeedHolder.currentKey() xor 0xfffff074.toInt()).toShort()
        val seed = SeedHolder.currentKey()
        resolveText(OffsetDecoder.decode("", first, (seed xor 0xffff8664.toInt()).toShort()))
    }

    val septenaryText: String = if (mode == ChallengeMode.STANDARD) {
        val first = SeedProvider.currentKey()
        val second = SeedProvider.currentKey()
        resolveText(
            IndexDecoder.decode(
                "",
                (first xor 0xffff9e87.toInt()).toShort(),
                (second xor 0xffffc404.toInt()).toShort()
            )
        )
    } else {
        val seed = SlotStore.currentKey()
        val base = (seed xor 0x4942).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var n = 0
        while (reader.hasNext()) {
            val c = reader.next()
            val codec = CharCodec.of(c)
            codes[n] = codec.fromCode(base + n + codec.toCode(c))
            n++
        }
        resolveText(String(codes, 0, n))
    }

    val octonaryText: String = run {
        val seed = SeedHolder.currentKey()
        resolveText(KeyTable.decode("", (seed xor 0xffffcf2e.toInt()).toShort()))
    }

    /**
     * Maps the key's remainder against a divisor mixed from SlotStore.currentKey() to one of the
     * eight prebuilt texts. Remainders outside 8–15, including the negative ones a negative key
     * gives, return null, and args is never read.
     */
    private fun select(key: Int, vararg args: Any?): Any? =
        when (key % (0x866613cd.toInt() xor SlotStore.currentKey())) {
            8 -> primaryText
            9 -> octonaryText
            10 -> tertiaryText
            11 -> secondaryText
            12 -> senaryText
            13 -> quaternaryText
            14 -> septenaryText
            15 -> quinaryText
            else -> null
        }

    /**
     * Each getter calls select again on every read with its fixed key, so the text it yields
     * follows the divisor computed at that read.
     */
    val title: String? get() = select(93012) as String?
    val subtitle: String? get() = select(551380) as String?
    val description: String? get() = select(451738) as String?
    val linkText: String? get() = select(252449) as String?
    val selectText: String? get() = select(358731) as String?
    val actionText: String? get() = select(491590) as String?
    val backText: String? get() = select(279019) as String?
    val textEight: String? get() = select(524809) as String?

    /** The screen's title. */
    fun title(): String? = title

    /**
     * Runs the same lookup with a key chosen by the caller.
     */
    fun dispatch(key: Int, vararg args: Any?): Any? = select(key, *args)
}
