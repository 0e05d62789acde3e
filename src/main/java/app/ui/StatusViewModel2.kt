/*
 * ViewModel that exposes an account watcher's active flag as LiveData and derives a status string
 * from it. enabled falls back to an empty MutableLiveData when the account has no watcher, so
 * statusText then never emits. statusText maps each flag through stateText and drops repeated
 * values. The text depends on the watcher's delegate state, captured at construction. Title,
 * subtitle and hint are decoded once at construction and interned.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel as CloseableScope
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map

class StatusViewModel2(account: Account) : CloseableScope() {
    private val source = account.watcher
    /**
     * Read once at construction, so the status text always works from this snapshot.
     */
    private val sourceState = source?.delegate
    val enabled: LiveData<Boolean> = source?.observeActive() ?: MutableLiveData()
    /**
     * distinctUntilChanged stops observers from receiving the same text twice in a row, for
     * example when true arrives twice.
     */
    val statusText: LiveData<String?> = enabled.map { stateText(this, it) }.distinctUntilChanged()
    val title = SaltSeed.value().let { seed ->
        ZipEntryVerifier.fetch(
            "",
            ((seed or 0xffffa0f0.toInt()) and (seed.inv() or (-24336).inv())).toShort(),
            (SaltSeed.value() xor 0xffffd710.toInt()).toShort()
        )
    }.intern()
    val subtitle = SeparatorSeed.value().let { seed ->
        StringCrypt.decodeAlternate("", ((-14531).inv() and seed or (seed.inv() and 0x38c2.inv())).toShort())
    }.intern()
    val hint = CryptoUtil.fetch("", (MaskSeed.value() xor 0xffffc1f1.toInt()).toShort()).intern()

    // Call ids are reduced by a runtime modulus to select the member.
    private fun dispatch(i: Int, vararg args: Any?): Any? {
        return when (i % (0x866613cd.toInt() xor DispatchSeed.value())) {
            7 -> statusText
            8 -> hint
            9 -> subtitle
            10 -> title
            else -> null
        }
    }

    /**
     * Public entry to the member switch; ids that fall outside the handled remainders return null.
     */
    fun invokeDispatch(i: Int, vararg args: Any?): Any? {
        return dispatch(i, *args)
    }

    companion object {
        @JvmStatic
        fun stateText(vm: StatusViewModel2, enabled: Boolean?): String? {
            return cDispatch(617812, vm, enabled) as String?
        }

        @JvmStatic
        fun stateTextAlt(vm: StatusViewModel2, enabled: Boolean?): String? {
            return cDispatch(39870, vm, enabled) as String?
        }

        @JvmStatic
        fun cDispatch(i: Int, vararg args: Any?): Any? {
            return when (i % (0x866613cd.toInt() xor DispatchSeed.value())) {
                12 -> stateText(args[0] as StatusViewModel2, args[1] as Boolean?)
                13 -> {
                    val vm = args[0] as StatusViewModel2
                    val enabled = args[1] as Boolean?
                    when (vm.sourceState) {
                        OrientationEnum.CONNECTED -> {
                            // When Equality.matches reports the flag equal to true, the first text
                            // is used; otherwise the fallback is decoded.
                            val text = if (Equality.matches(enabled, true)) {
                                ZipEntryVerifier.fetchTrue("", (DispatchSeed.value() xor 0x4fa1).toShort())
                            } else {
                                val first = MaskSeed.value()
                                val shift = ((-4506).inv() and first or (first.inv() and 0x1199.inv())).toShort()
                                val second = MaskSeed.value()
                                val offset = ((-5759).inv() and second or (second.inv() and 0x167e.inv())).toShort()
                                // Decodes the fallback literal code point by code point.
                                val codePoints = IntArray("".length)
                                val reader = CodePointReader("")
                                var count = 0
                                while (reader.hasMore()) {
                                    val cp = reader.nextCodePoint()
                                    val codec = CharCodec.of(cp)
                                    // Each code point is shifted by its index plus two
                                    // seed-derived offsets before it is re-encoded.
                                    codePoints[count] = codec.encode(shift + count + codec.decode(cp) + offset)
                                    count++
                                }
                                String(codePoints, 0, count)
                            }
                            // Interning lets equal status texts share one instance.
                            text.intern()
                        }
                        else -> null
                    }
                }
                else -> null
            }
        }
    }
}
