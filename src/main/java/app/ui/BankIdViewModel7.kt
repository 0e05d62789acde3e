/*
 * Exposes display texts as LiveData derived from two Boolean sources: the account watcher's active
 * state and a visibility flag set through setVisible. Each text picks a branch from those flags,
 * and title also uses the watcher's delegate value. The branch builds a string from an empty
 * literal and short keys, each made by XOR-ing a slot value with a constant, then passes it
 * through StringDecoder5.decode.
 */
package app.ui

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.weltatro.bus.application.BankIDApplication

class BankIdViewModel7(application: Application) : BaseViewModel(application) {
    /**
     * The safe cast gives null when the Application is another type, which makes watcher and state
     * null too.
     */
    private val account = (application as? BankIDApplication)?.account
    private val watcher = account?.watcher
    private val state = watcher?.delegate
    /**
     * Without a watcher this fallback never receives a value, so title, which maps it, never
     * emits.
     */
    private val enabled: LiveData<Boolean> = watcher?.observeActive() ?: MutableLiveData()
    /**
     * Holds no value until setVisible is first called, so statusText and status do not emit before
     * then.
     */
    private val visibleFlag = MutableLiveData<Boolean>()

    /**
     * state is read once at construction, so only enabled changes rerun this mapping. Any state
     * other than PORTRAIT or LANDSCAPE, including null, yields null.
     */
    val title = distinctValues(enabled.map { enabledFlag ->
        when (state) {
            OrientationEnum.PORTRAIT -> StringDecoder5.decode(
                if (enabledFlag == true) {
                    // nextSlot is called each time the branch runs, not once.
                    RuntimeChecks.decodeWide("", (SlotStore.nextSlot() xor 0x1ebe).toShort())
                } else {
                    DigestHelper.decodeWithSalt(
                        "",
                        (SlotStore.nextSlot() xor 0x5b27).toShort(),
                        (SlotStore.nextSlot() xor 0xbda).toShort()
                    )
                }
            )
            OrientationEnum.LANDSCAPE -> StringDecoder5.decode(
                if (enabledFlag == true) {
                    StringKeyDecoder.decodeKey("", (PcgRandom.nextSlot() xor 0x1123.inv()).toShort())
                } else {
                    val offset = (RandomSource2.nextSlot() xor 0x28a8).toShort()
                    val step = (RandomSource2.nextSlot() xor 0x7f9).toShort()
                    // Rebuilds the masked literal one code point at a time.
                    val codePoints = IntArray("".length)
                    val iterator = CodePointIterator("")
                    var index = 0
                    while (iterator.hasMore()) {
                        val codePoint = iterator.nextCodePoint()
                        val decoder = CharDecoder.forCodePoint(codePoint)
                        val value = decoder.toIndex(codePoint)
                        // The key cycles through KeyTable.keys by position. With 4 keys, index 5
                        // uses keys[1]. An empty table makes the modulo throw.
                        val key = KeyTable.keys[index % KeyTable.keys.size]
                        // shift grows linearly with position. With step 3 and offset 10, index 0
                        // gives 10 and index 2 gives 16.
                        val shift = index * step + offset
                        // shift XOR key is subtracted from the decoder's index before the result
                        // is mapped back to a char.
                        codePoints[index] = decoder.toChar(value - (shift xor key.toInt()))
                        index++
                    }
                    String(codePoints, 0, index)
                }
            )
            else -> null
        }
    })

    /**
     * Reruns when either source changes. Both true wins, then visible alone, then enabled alone,
     * and otherwise the fallback applies. Null counts as false.
     */
    val message = combine(enabled, visibleFlag) { enabledFlag, visible ->
        StringDecoder5.decode(
            when {
                enabledFlag == true && visible == true -> RuntimeChecks.decodeString(
                    "",
                    (PcgRandom.nextSlot() xor 0xffffa71d.toInt()).toShort(),
                    (PcgRandom.nextSlot() xor 0xffff8f9d.toInt()).toShort()
                )
                visible == true -> {
                    val offset = (SlotStore.nextSlot() xor 0x5e7).toShort()
                    // Rebuilds the masked literal one code point at a time.
                    val codePoints = IntArray("".length)
                    val iterator = CodePointIterator("")
                    var index = 0
                    while (iterator.hasMore()) {
                        val codePoint = iterator.nextCodePoint()
                        val decoder = CharDecoder.forCodePoint(codePoint)
                        // Each char moves by offset plus its position. Offset 5 at index 2 adds 7.
                        codePoints[index] = decoder.toChar(offset + index + decoder.toIndex(codePoint))
                        index++
                    }
                    String(codePoints, 0, index)
                }
                enabledFlag == true -> KeyTable.decodeLegacy("", (SlotStore.nextSlot() xor 0x6205).toShort())
                else -> AppInitializer.decodeWide(
                    "",
                    (CacheUtils.nextSlot() xor 0x6568).toShort(),
                    (CacheUtils.nextSlot() xor 0x16c7).toShort()
                )
            }
        )
    }

    /**
     * Only visibility drives this text, and the enabled state is ignored.
     */
    val statusText = visibleFlag.map { visible ->
        StringDecoder5.decode(
            if (visible == true) {
                TextDecoder.decodeMasked("", (MaskSource.nextSlot() xor 0x7c3f.inv()).toShort())
            } else {
                val offset = (SlotStore.nextSlot() xor 0x33d9).toShort()
                val shift = (SlotStore.nextSlot() xor 0x48c4).toShort()
                // Rebuilds the masked literal one code point at a time.
                val codePoints = IntArray("".length)
                val iterator = CodePointIterator("")
                var index = 0
                while (iterator.hasMore()) {
                    val codePoint = iterator.nextCodePoint()
                    val decoder = CharDecoder.forCodePoint(codePoint)
                    val value = decoder.toIndex(codePoint)
                    // Adds offset, shift and position together. Offset 2, shift 3 and index 4 add
                    // 9.
                    codePoints[index] = decoder.toChar(offset + index + value + shift)
                    index++
                }
                String(codePoints, 0, index)
            }
        )
    }

    /**
     * Computed once at construction rather than as LiveData, so it never updates.
     */
    val code: String = StringDecoder5.decode(
        CryptoUtil.decodeWithKey("", (SeedSource.nextSlot() xor 0x61ce.inv()).toShort())
    )

    /**
     * Like statusText, this depends only on visibility.
     */
    val status = visibleFlag.map { visible ->
        StringDecoder5.decode(
            if (visible == true) {
                DigestHelper.decodeWithPair(
                    "",
                    (PcgRandom.nextSlot() xor 0x3f0e.inv()).toShort(),
                    (PcgRandom.nextSlot() xor 0x177.inv()).toShort()
                )
            } else {
                KeyTable.decodeShort("", (SlotStore.nextSlot() xor 0x3efa).toShort())
            }
        )
    }

    /**
     * LiveData.setValue must run on the main thread. message, statusText and status then
     * re-derive.
     */
    fun setVisible(value: Boolean) {
        visibleFlag.value = value
    }
}
