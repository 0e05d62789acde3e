/*
 * Supplies profile-based settings text to a screen. Construction reads the current profile from
 * the repository and derives a status LiveData that maps each enabled value through labelFor. It
 * also builds three fixed strings resolved by TextResolver. With a null repository or profile,
 * profileType is null and enabledState is a new MutableLiveData with no value. The getters and
 * companion helpers all go through two dispatch methods, which pick a case from the remainder of
 * the selector modulo a value computed at call time.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel as ScreenModel
import androidx.lifecycle.map
import common.TextResolver

class SettingsViewState(repository: ProfileRepository?) : ScreenModel() {
    val profile: Profile? = repository?.currentProfile()
    val profileType: ProfileType? = profile?.type()
    val enabledState: LiveData<Boolean> = profile?.enabledState() ?: MutableLiveData<Boolean>()
    /**
     * The lambda runs for each emitted enabled value and passes this model along, so the label can
     * depend on profileType as well as on the value.
     */
    val statusText: LiveData<String?> = enabledState.map { labelFor(this, it) }
    val titleText: String
    val bodyText: String
    val footerText: String

    init {
        val seed = MaskSource.value()
        // key equals seed xor 0x1136, since (not a and s) or (not s and a) is s xor a and 4406 is
        // 0x1136. step is stepSeed xor 0x3f08 in the same way.
        val key = ((4406.inv() and seed) or (seed.inv() and 0x1136)).toShort()
        val stepSeed = MaskSource.value()
        val step = ((16136.inv() and stepSeed) or (stepSeed.inv() and 0x3f08)).toShort()
        // Each loop like this one decodes an obfuscated string code point by code point.
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val mapper = GlyphMapper.of(codePoint)
            var addend = mapper.toCode(codePoint)
            var sum = key + index
            // Bitwise addition: sum += addend, then sum += step.
            while (addend != 0) {
                // Trace for sum 5 and addend 3: partial 6, carry 2; then 4, carry 4; then 0, carry
                // 8; then 8, carry 0, which ends the loop with 8.
                val partial = sum xor addend
                addend = (sum and addend) shl 1
                sum = partial
            }
            var carry = step.toInt()
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            codes[index] = mapper.fromCode(sum)
            // (index and 1) + (index or 1) equals index + 1, because a + b = (a and b) + (a or b);
            // index 4 gives 0 + 5.
            index = (index and 1) + (index or 1)
        }
        titleText = TextResolver.resolve(String(codes, 0, index))

        val bodySeed = SeedSource.value()
        // The short key is the complement of bodySeed xor 0x2808, since 10248 is the complement of
        // -10249.
        bodyText = TextResolver.resolve(
            ShortDecoder.decode("", (((-10249).inv() and bodySeed) or (bodySeed.inv() and 0x2808.inv())).toShort())
        )

        val footerSeed = SaltSource.value()
        // Both footer values reduce to seed xor constant, because (s or k) and (not s or not k) is
        // s xor k; -2377 has the same bits as 0xfffff6b7.
        val footerKey = ((footerSeed or 0xfffff6b7.toInt()) and (footerSeed.inv() or (-2377).inv())).toShort()
        val footerStepSeed = SaltSource.value()
        val footerStep = ((footerStepSeed or 0xffffbba6.toInt()) and (footerStepSeed.inv() or (-17498).inv())).toShort()
        val footerCodes = IntArray("".length)
        val footerCursor = CodePointCursor("")
        var footerIndex = 0
        while (footerCursor.hasNext()) {
            val codePoint = footerCursor.next()
            val mapper = GlyphMapper.of(codePoint)
            val code = mapper.toCode(codePoint)
            // The table key cycles through KeyedDecoder.keys by index; an empty keys array makes
            // the modulo throw ArithmeticException.
            val tableKey = KeyedDecoder.keys[footerIndex % KeyedDecoder.keys.size]
            val scaled = footerIndex * footerStep
            // (scaled and footerKey) + (scaled or footerKey) is scaled + footerKey, so each code
            // drops by tableKey xor (index times footerStep plus footerKey).
            footerCodes[footerIndex] = mapper.fromCode(
                code - (tableKey.toInt() xor ((scaled and footerKey.toInt()) + (scaled or footerKey.toInt())))
            )
            footerIndex = (footerIndex and 1) + (footerIndex or 1)
        }
        footerText = TextResolver.resolve(String(footerCodes, 0, footerIndex))
    }

    private fun dispatchInstance(selector: Int, vararg args: Any?): Any? {
        // Remainders 7 to 10 return statusText, footerText, bodyText and titleText; any other
        // remainder returns null.
        val o: Any?
        when (selector % (0x866613cd.toInt() xor ShiftSource.value())) {
            7 -> o = statusText
            8 -> o = footerText
            9 -> o = bodyText
            10 -> o = titleText
            else -> return null
        }
        return o
    }

    /**
     * Each getter casts the dispatch result. A null from an unmatched case comes back as null,
     * while a value of another class throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    fun statusLiveData(): LiveData<String?>? = dispatchInstance(259084) as LiveData<String?>?

    fun title(): String? = dispatchInstance(33223) as String?

    fun body(): String? = dispatchInstance(484949) as String?

    fun dispatch(selector: Int, vararg args: Any?): Any? = dispatchInstance(selector, *args)

    fun footer(): String? = dispatchInstance(225871) as String?

    companion object {
        @JvmStatic
        fun dispatchStatic(selector: Int, vararg args: Any?): Any? {
            // Uses the same modulus as the instance dispatch: remainder 12 delegates to labelFor,
            // 13 builds the enabled-dependent label, and anything else gives null.
            val s: String?
            when (selector % (0x866613cd.toInt() xor ShiftSource.value())) {
                12 -> s = labelFor(args[0] as SettingsViewState, args[1] as Boolean?)
                13 -> {
                    val model = args[0] as SettingsViewState
                    val enabled = args[1] as Boolean?
                    val type = model.profileType
                    // Only a profile type that SettingsWhenMappings maps to 1 gets a label. A null
                    // type becomes -1 and, like any other mapping, yields null.
                    s = if ((if (type == null) -1 else SettingsWhenMappings.profileTypeMap[type.ordinal]) == 1) {
                        val text: String
                        // enabled must be exactly true; false and null both take the second
                        // branch.
                        if (enabled == true) {
                            val key = (XorSource.value() xor 0xffff9024.toInt()).toShort()
                            val codes = IntArray("".length)
                            val cursor = CodePointCursor("")
                            var index = 0
                            while (cursor.hasNext()) {
                                val codePoint = cursor.next()
                                val mapper = GlyphMapper.of(codePoint)
                                val code = mapper.toCode(codePoint)
                                // sum starts at twice key and the loop adds key once more, so
                                // shift is three times key plus index; key 2 at index 1 gives 7.
                                var sum = key + key
                                var carry = key.toInt()
                                while (carry != 0) {
                                    val partial = sum xor carry
                                    carry = (sum and carry) shl 1
                                    sum = partial
                                }
                                val shift = sum + index
                                // (shift and code) + (shift or code) equals shift + code, so each
                                // code rises by shift.
                                codes[index] = mapper.fromCode((shift and code) + (shift or code))
                                index = (index and 1) + (index or 1)
                            }
                            text = String(codes, 0, index)
                        } else {
                            val seed = SeedSource.value()
                            // key is seed xor 0xffffb611, since -18927 has those bits; each code
                            // then rises by (index times step) xor key.
                            val key = ((seed or 0xffffb611.toInt()) and (seed.inv() or (-18927).inv())).toShort()
                            val step = (SeedSource.value() xor 0xffffe7c9.toInt()).toShort()
                            val codes = IntArray("".length)
                            val cursor = CodePointCursor("")
                            var index = 0
                            while (cursor.hasNext()) {
                                val codePoint = cursor.next()
                                val mapper = GlyphMapper.of(codePoint)
                                val code = mapper.toCode(codePoint)
                                val mask = (index * step) xor key.toInt()
                                codes[index] = mapper.fromCode((mask and code) + (mask or code))
                                index++
                            }
                            text = String(codes, 0, index)
                        }
                        // In both branches the built string goes through TextResolver before it is
                        // returned.
                        TextResolver.resolve(text)
                    } else {
                        null
                    }
                }
                else -> return null
            }
            return s
        }

        // labelFor and mapEnabled differ only in their selector; which case each reaches depends
        // on the modulus at call time.
        @JvmStatic
        fun labelFor(model: SettingsViewState, enabled: Boolean?): String? =
            dispatchStatic(471666, model, enabled) as String?

        @JvmStatic
        fun mapEnabled(model: SettingsViewState, enabled: Boolean?): String? =
            dispatchStatic(86371, model, enabled) as String?
    }
}
