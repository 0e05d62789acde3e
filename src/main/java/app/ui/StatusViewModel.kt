/*
 * Holds three texts as MutableLiveData, each republished as a read-only LiveData, and fills them
 * according to the FaceStepUpOrigin passed to setFlow. Every text comes from a cipher step, keyed
 * with a short derived from a source value xor a constant, followed by StringDecoder5.decode.
 * Because setValue is used, setFlow must run on the main thread. buttonText is computed once and
 * never changes.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel as CloseableScope

class StatusViewModel : CloseableScope() {
    val primaryText = MutableLiveData("")
    /**
     * This is the same object as primaryText, so it mirrors primaryText despite its name.
     * Likewise, label mirrors tertiaryText and titleLive mirrors statusText.
     */
    val secondaryTextLive: LiveData<String> = primaryText
    val tertiaryText = MutableLiveData("")
    val label: LiveData<String> = tertiaryText
    val statusText = MutableLiveData("")
    val titleLive: LiveData<String> = statusText
    /**
     * Computed once per instance at construction; toShort truncates the key to 16 bits.
     */
    val buttonText: String = StringDecoder5.decode(
        TableCipher.unmask("", (SeedSource.value() xor 0xffffdfb5.toInt()).toShort())
    )

    /**
     * Each branch sets all three texts, so switching mode replaces every value that observers saw
     * from the previous mode.
     */
    fun setFlow(mode: FaceStepUpOrigin) {
        when (mode) {
            FaceStepUpOrigin.FACE -> {
                primaryText.setValue(
                    StringDecoder5.decode(
                        DualKeyCipher.decode(
                            "",
                            (MaskSource.value() xor -11758).toShort(),
                            (MaskSource.value() xor 0xffffb4b6.toInt()).toShort()
                        )
                    )
                )
                // Rebuild each text one code point at a time
                val tertiaryKey = (SaltSource.value() xor 0x40c2).toShort()
                // Sized by char count, which is never less than the code-point count, so every
                // code point gets a slot; String uses only the first tertiaryCount entries.
                val tertiaryCodes = IntArray("".length)
                val tertiaryCursor = CodePointIterator("")
                var tertiaryCount = 0
                while (tertiaryCursor.hasMore()) {
                    val codePoint = tertiaryCursor.nextCodePoint()
                    val mapper = CodePointMapper.of(codePoint)
                    // Subtracts twice the key plus the index. Adding two Shorts yields an Int, so
                    // the offset is not truncated. With key k, index 0 subtracts 2k and index 1
                    // subtracts 2k+1.
                    tertiaryCodes[tertiaryCount] =
                        mapper.encode(mapper.decode(codePoint) - (tertiaryKey + tertiaryKey + tertiaryCount))
                    tertiaryCount++
                }
                tertiaryText.setValue(StringDecoder5.decode(String(tertiaryCodes, 0, tertiaryCount)))
                val statusKey = (SaltSource.value() xor 0x6c4).toShort()
                val statusCodes = IntArray("".length)
                val statusCursor = CodePointIterator("")
                var statusCount = 0
                while (statusCursor.hasMore()) {
                    val codePoint = statusCursor.nextCodePoint()
                    val mapper = CodePointMapper.of(codePoint)
                    // The offset is the index xor the key, so with key k, index 0 subtracts k and
                    // index 1 subtracts k xor 1.
                    statusCodes[statusCount] =
                        mapper.encode(mapper.decode(codePoint) - (statusCount xor statusKey.toInt()))
                    statusCount++
                }
                statusText.setValue(StringDecoder5.decode(String(statusCodes, 0, statusCount)))
            }

            FaceStepUpOrigin.PHONE -> {
                primaryText.setValue(
                    StringDecoder5.decode(
                        SingleKeyCipher.decode("", (MaskSource.value() xor 0xffff9013.toInt()).toShort())
                    )
                )
                val tertiaryKey = (NonceSource.value() xor -16784).toShort()
                val tertiaryCodes = IntArray("".length)
                val tertiaryCursor = CodePointIterator("")
                var tertiaryCount = 0
                while (tertiaryCursor.hasMore()) {
                    val codePoint = tertiaryCursor.nextCodePoint()
                    val mapper = CodePointMapper.of(codePoint)
                    // The table index wraps with modulo, so strings longer than the table reuse
                    // entries from its start; each entry is xored with the key plus the index.
                    tertiaryCodes[tertiaryCount] = mapper.encode(
                        mapper.decode(codePoint)
                            - (TableCipher.table[tertiaryCount % TableCipher.table.size] xor (tertiaryKey + tertiaryCount))
                    )
                    tertiaryCount++
                }
                tertiaryText.setValue(StringDecoder5.decode(String(tertiaryCodes, 0, tertiaryCount)))
                statusText.setValue(
                    StringDecoder5.decode(
                        OffsetCipher.decode(
                            "",
                            (MaskSource.value() xor -21487).toShort(),
                            (MaskSource.value() xor -19840).toShort()
                        )
                    )
                )
            }

            FaceStepUpOrigin.SIGN -> {
                // Unlike the other branches, this one gets all three texts from cipher objects
                // rather than from inline loops.
                primaryText.setValue(
                    StringDecoder5.decode(
                        PairCipher.decode(
                            "",
                            (NonceSource.value() xor -17935).toShort(),
                            (NonceSource.value() xor 0xffffa29c.toInt()).toShort()
                        )
                    )
                )
                tertiaryText.setValue(
                    StringDecoder5.decode(
                        SplitKeyCipher.decode(
                            "",
                            (OffsetSource.value() xor -16956).toShort(),
                            (OffsetSource.value() xor -8119).toShort()
                        )
                    )
                )
                statusText.setValue(
                    StringDecoder5.decode(TableCipher.decode("", (SaltSource.value() xor 0x4e09).toShort()))
                )
            }
        }
    }
}
