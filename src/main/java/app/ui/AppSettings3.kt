/*
 * Builds a fixed set of display values for an account screen once, at construction. It takes the
 * account from the application, gets a holder from it, and derives text, a flag, a bitmap and a
 * string pair from that holder and from strings loaded through PropertyLoader. Several strings
 * come from a character-cursor loop that shifts each character code by seeds from SlotStore,
 * MaskSeed or SaltSeed; others go through decoder objects. The accessors and route only hand back
 * these stored vals, and nothing is recomputed afterwards.
 */
package app.ui

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.weltatro.bus.application.BankIDApplication
import java.io.IOException

// The text values are decoded from obfuscated literals while the instance is built.
class AppSettings3 @Throws(IOException::class) constructor(application: Application) : BaseViewModel(application) {
    /**
     * Null when the application is not a BankIDApplication; that null flows on through
     * nativeHolder, so flag and logo become null and caption becomes the empty string.
     */
    val settings = (application as? BankIDApplication)?.let { it.getAccount() }
    val appName = run {
        val slot = SlotStore.nextSlot()
        // Both masks reduce to the slot xor the constant (21741 is 0x54ed, 25071 is 0x61ef), cut
        // to 16 bits and sign-extended back to Int; s and s1 come from two separate nextSlot
        // calls.
        val s = ((slot or 0x54ed) and (slot.inv() or 21741.inv())).toShort().toInt()
        val slot1 = SlotStore.nextSlot()
        val s1 = ((slot1 or 0x61ef) and (slot1.inv() or 25071.inv())).toShort().toInt()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var n = 0
        while (cursor.hasNext()) {
            val c = cursor.next()
            val codec = CharCodec.of(c)
            // (s and n) + (s or n) equals s + n, so each output code is code + s + n - s1; for
            // example code 100, s = 3, n = 2, s1 = 4 gives 101.
            codes[n] = codec.charOf((s and n) + (s or n) + codec.codeOf(c) - s1)
            // Adds 1 to n; n is both the write index and, after the loop, the length handed to
            // String.
            n = (n and 1) + (n or 1)
        }
        PropertyLoader.load(String(codes, 0, n))
    }
    /**
     * Property initializers run in declaration order, so settings must come before nativeHolder,
     * and nativeHolder before every value that reads it.
     */
    val nativeHolder = settings?.nativeHolder()
    val flag = nativeHolder?.flag()
    val summary = run {
        val head = nativeHolder?.subtitleText()
        val tail = nativeHolder?.footerText()
        // Both seeds xor the same current MaskSeed value with different constants and keep the low
        // 16 bits, sign-extended.
        val s4 = (MaskSeed.current() xor 0xffff893d.toInt()).toShort().toInt()
        val s5 = (MaskSeed.current() xor 0xffff9d4d.toInt()).toShort().toInt()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var n = 0
        while (cursor.hasNext()) {
            val c = cursor.next()
            val codec = CharCodec.of(c)
            val code = codec.codeOf(c)
            val key = KeyTable.values[n % KeyTable.values.size].toInt()
            // base is 2 * s4 and sum is base + n * s5; mixed is sum xor the KeyTable entry chosen
            // by n cycling through the table, and the output code is mixed + code.
            val base = (s4 and s4) + (s4 or s4)
            val step = n * s5
            val sum = (base and step) + (base or step)
            val mixed = (sum.inv() and key) or (key.inv() and sum)
            codes[n] = codec.charOf((mixed and code) + (mixed or code))
            var carry = 1
            // Ripple-carry increment: it repeats xor and shifted carry until no carry is left,
            // which leaves n + 1.
            while (carry != 0) {
                val next = n xor carry
                carry = (n and carry) shl 1
                n = next
            }
        }
        TextJoiner.join(head, String(codes, 0, n), tail)
    }
    /**
     * Falls back to an empty title when there is no holder, so pair is always built.
     */
    val pair = StringPair2.EMPTY.make(nativeHolder?.titleText() ?: "")
    val caption = if (nativeHolder != null) {
        val s9 = (SlotStore.nextSlot() xor 0x494d).toShort().toInt()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var n = 0
        while (cursor.hasNext()) {
            val c = cursor.next()
            val codec = CharCodec.of(c)
            val code = codec.codeOf(c)
            val doubled = s9 + s9
            // doubled is 2 * s9 and the and/or pair sums to doubled + n, so each code is lowered
            // by 2 * s9 + n.
            codes[n] = codec.charOf(code - ((doubled and n) + (doubled or n)))
            var carry = 1
            while (carry != 0) {
                val next = n xor carry
                carry = (n and carry) shl 1
                n = next
            }
        }
        val prefix = PropertyLoader.load(String(codes, 0, n))
        val codeText = nativeHolder.codeValue().toString()
        val seed = ShiftSeed.current()
        // The MaskDecoder key, (0xb83 and seed) or (not seed and not 0xb83), is the complement of
        // seed xor 0xb83, cut to a Short; a null join result becomes the empty string.
        TextJoiner.join(
            prefix,
            MaskDecoder.decode("", (((-2948).inv() and seed) or (seed.inv() and 0xb83.inv())).toShort()),
            codeText
        ) ?: ""
    } else {
        ""
    }
    /**
     * decodeByteArray returns null for bytes it cannot decode, so logo is null both when there are
     * no image bytes and when they are unreadable.
     */
    val logo = nativeHolder?.imageBytes()?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
    /**
     * Needs logo to be initialized above it; the description is loaded only when a bitmap exists,
     * and a null load becomes the empty string.
     */
    val description = if (logo != null) {
        PropertyLoader.load(ShiftDecoder.decode("", (SaltSeed.current() xor 0xffff87fc.toInt()).toShort())) ?: ""
    } else {
        ""
    }
    val title = run {
        val seed1 = SaltSeed.current()
        // Each seed becomes the complement of seed xor the constant, since (-22073).inv() is
        // 0x5638 and (-11985).inv() is 0x2ed0.
        val s9 = (((-22073).inv() and seed1) or (seed1.inv() and 0x5638.inv())).toShort().toInt()
        val seed2 = SaltSeed.current()
        val s10 = (((-11985).inv() and seed2) or (seed2.inv() and 0x2ed0.inv())).toShort().toInt()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var n = 0
        while (cursor.hasNext()) {
            val c = cursor.next()
            val codec = CharCodec.of(c)
            val code = codec.codeOf(c)
            val shift = s9 + n
            // The and/or pair sums to shift + code, so the output code is code + s9 + n + s10.
            codes[n] = codec.charOf((shift and code) + (shift or code) + s10)
            n = (n and 1) + (n or 1)
        }
        PropertyLoader.load(String(codes, 0, n))
    }
    val subtitle = run {
        val seed = ShiftSeed.current()
        // The key is seed xor 0xffffd26e, which is the bit pattern of -11666, cut to a Short.
        PropertyLoader.load(
            SaltDecoder.decode("", ((seed or 0xffffd26e.toInt()) and (seed.inv() or (-11666).inv())).toShort())
        )
    }
    val footer = run {
        val seed1 = PadSeed.current()
        val seed2 = PadSeed.current()
        // Both keys reduce to xor with one constant, 0x669c (26268) for the first PadSeed read and
        // 0x2828 (10280) for the second.
        PropertyLoader.load(
            PairDecoder.decode(
                "",
                ((seed1 or 0x669c) and (seed1.inv() or 26268.inv())).toShort(),
                ((10280.inv() and seed2) or (seed2.inv() and 0x2828)).toShort()
            )
        )
    }

    /**
     * Accessor names do not match the fields they return; confirmLabel yields subtitle and
     * cancelLabel yields footer.
     */
    fun titleText() = title
    fun confirmLabel() = subtitle
    fun cancelLabel() = footer
    fun iconDescription(): String = description
    fun detailModel(): StringPair2 = pair
    fun iconBitmap(): Bitmap? = logo
    fun errorText(): String = caption
    fun nameValue() = appName
    fun subtitleText(): String = summary
    fun verifiedFlag(): Boolean? = flag
    fun route(i: Int, vararg os: Any?): Any? = dispatch(i, *os)

    /**
     * The selector is reduced modulo 0x866613cd xor a SlotStore slot read again on each call;
     * remainders 8 to 17 return a stored value and any other gives null, while a zero divisor
     * makes % throw ArithmeticException.
     */
    private fun dispatch(i: Int, vararg os: Any?): Any? {
        return when (i % (0x866613cd.toInt() xor SlotStore.nextSlot())) {
            8 -> appName
            9 -> caption
            10 -> footer
            11 -> summary
            12 -> pair
            13 -> subtitle
            14 -> title
            15 -> logo
            16 -> description
            17 -> flag
            else -> null
        }
    }
}
