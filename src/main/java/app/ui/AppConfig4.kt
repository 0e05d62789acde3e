/*
 * Builds a screen's text and visibility settings once, at construction, choosing one of two fixed
 * sets by whether the session's scan event equals ScanEvent.DEFAULT. Each text value comes from a
 * keyed transform, either an inline loop that re-encodes code points with an index-dependent shift
 * or a helper such as DigestHelper or CacheUtils, and the result is then passed through
 * StringDecoder5.decode. Keys come from seed sources xored with constants and cut to Short. All
 * fields are read-only, so nothing refreshes them after init.
 */
package app.ui

import android.app.Application

class AppConfig4(application: Application) : BaseViewModel(application) {
    
    private val application: Application = application

    /**
     * Read when the object is created, before init runs, because property initializers and init
     * execute in declaration order. A null event takes the else branch because null never equals
     * DEFAULT.
     */
    val scanEvent: ScanEvent? = core.Session.ocrScanEvent

    /**
     * Each val below must be assigned exactly once in both branches of init, or the class will not
     * compile, so a new field has to be set in both.
     */
    val objVal: String
    val title: String
    val description: StringPair3
    val footerText: String
    val primaryText: String
    val secondaryText: String
    val iconVisibility: Int
    val imageVisibility: Int
    val footerVisibility: Int
    val primaryVisibility: Int

    init {
        if (scanEvent == ScanEvent.DEFAULT) {
            val deobfuscated = run {
                val k1 = (SeedSource.next() xor -20960).toShort()
                val k2 = (SeedSource.next() xor -21458).toShort()
                
                // Sized by the source's UTF-16 length, which is at least its code-point count
                // because a surrogate pair is two chars but one code point. String(chars, 0,
                // index) keeps only the filled slots.
                val chars = IntArray("".length)
                var index = 0
                with(CodePointIterator("")) {
                    while (hasNext()) {
                        val cp = nextCodePoint()
                        val codec = CharDecoder.entryFor(cp)
                        // Kotlin ranks xor below multiplication, so the shift is (index * k2) xor
                        // k1. With index 2, k2 3 and k1 1, that is 6 xor 1 = 7, which is
                        // subtracted from the decoded value.
                        chars[index] = codec.encode(codec.decode(cp) - (index * k2.toInt() xor k1.toInt()))
                        index++
                    }
                }
                String(chars, 0, index)
            }
            objVal = StringDecoder5.decode(deobfuscated)
            
            title = run {
                val k1 = (SeedGenerator2.next() xor 0x16aa).toShort()
                val m = SeedGenerator2.next()
                StringDecoder5.decode(DigestHelper.decodeRange("", k1, (m xor 16952).toShort()))
            }
            
            val obfuscatedKey = StringDecoder5.decode(KeyTable.decodeLegacy("", (PcgRandom.next() xor -5335).toShort()))
            val delta = (SeedGenerator2.next() xor 0x6505).toShort()
            val charCodes = IntArray("".length)
            var idx = 0
            with(CodePointIterator("")) {
                while (hasNext()) {
                    val cp = nextCodePoint()
                    val codec = CharDecoder.entryFor(cp)
                    val code = codec.decode(cp)
                    // Here the shift is added. With delta 4 at idx 1, the value grows by 4 xor 1 =
                    // 5.
                    charCodes[idx] = codec.encode((delta.toInt() xor idx) + code)
                    idx++
                }
            }
            val regular = StringDecoder5.decode(String(charCodes, 0, idx))
            description = StringPair3(obfuscatedKey, regular)
            
            val secretVal = run {
                val m = SeedGenerator2.next()
                StringDecoder5.decode(CryptoUtils.decode("", (m xor 3406).toShort()))
            }
            footerText = secretVal

            val labelVal = run {
                val m = PcgRandom.next()
                val m2 = PcgRandom.next()
                StringDecoder5.decode(CacheUtils.decodeWithOffset("", (m xor -22955).toShort(), (m2 xor -16268).toShort()))
            }
            primaryText = labelVal

            val uaKey = run {
                val k = (KeySeed.next() xor -9978).toShort()
                val n = (KeySeed.next() xor -31036).toShort()
                val codes = IntArray("".length)
                var i = 0
                with(CodePointIterator("")) {
                    while (hasNext()) {
                        val cp = nextCodePoint()
                        val codec = CharDecoder.entryFor(cp)
                        val code = codec.decode(cp)
                        // Because of the modulo, the table key repeats every KeyTable.keys.size
                        // positions.
                        val tableKey = KeyTable.keys[i % KeyTable.keys.size]
                        // Short operands widen to Int, so k + k + i * n does not wrap at 16 bits.
                        // With k 2, i 3 and n 1, the term is 7; it is xored with the table key and
                        // then added.
                        codes[i] = codec.encode((tableKey.toInt() xor (k + k + i * n)) + code)
                        i++
                    }
                }
                String(codes, 0, i)
            }
            secondaryText = StringDecoder5.decode(uaKey)
            
            // The two branches give opposite values for the four visibilities: this one sets image
            // to 8 and the rest to 0, and the other does the reverse.
            iconVisibility = 0
            imageVisibility = 8
            footerVisibility = 0
            primaryVisibility = 0
        } else {
            val nameKey = (SeedGenerator.next() xor -8494).toShort()
            val nameChars = IntArray("".length)
            var idx = 0
            with(CodePointIterator("")) {
                while (hasNext()) {
                    val cp = nextCodePoint()
                    val codec = CharDecoder.entryFor(cp)
                    val code = codec.decode(cp)
                    val k = nameKey + nameKey
                    // With nameKey 3 at idx 2, the value drops by 3 + 3 + 2 = 8.
                    nameChars[idx] = codec.encode(code - (k + idx))
                    idx++
                }
            }
            objVal = StringDecoder5.decode(String(nameChars, 0, idx))
            
            val prefKeyVal = (Seeds.next() xor -13060).toShort()
            title = StringDecoder5.decode(CryptoUtil.decode("", prefKeyVal))
            
            val pairFirst = run {
                val k = (SeedGenerator2.next() xor 9701).toShort()
                val chars = IntArray("".length)
                var idx2 = 0
                with(CodePointIterator("")) {
                    while (hasNext()) {
                        val cp = nextCodePoint()
                        val codec = CharDecoder.entryFor(cp)
                        val code = codec.decode(cp)
                        val combined = k + k
                        // Adds 2k + idx2, so k 3 at idx2 2 raises the value by 8.
                        chars[idx2] = codec.encode(combined + idx2 + code)
                        idx2++
                    }
                }
                StringDecoder5.decode(String(chars, 0, idx2))
            }
            
            val pairSecond = run {
                val k1 = (SeedSource.next() xor -7039).toShort()
                val k2 = (SeedSource.next() xor -13364).toShort()
                val chars = IntArray("".length)
                var idx3 = 0
                with(CodePointIterator("")) {
                    while (hasNext()) {
                        val cp = nextCodePoint()
                        val codec = CharDecoder.entryFor(cp)
                        val code = codec.decode(cp)
                        // Both keys and the index are added, so k1 1 and k2 2 at idx3 3 add 6.
                        chars[idx3] = codec.encode(k1 + idx3 + code + k2)
                        idx3++
                    }
                }
                StringDecoder5.decode(String(chars, 0, idx3))
            }
            description = StringPair3(pairFirst, pairSecond)
            
            // Footer and primary text are left blank in this branch, and their visibility is set
            // to 8 below.
            footerText = ""
            primaryText = ""
            
            val uaKeyObf = (SeedGenerator2.next() xor 5412).toShort()
            secondaryText = StringDecoder5.decode(CacheUtils.decodeString("", uaKeyObf))
            
            iconVisibility = 8
            imageVisibility = 0
            footerVisibility = 8
            primaryVisibility = 8
        }
    }
}
