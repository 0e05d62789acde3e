/*
 * Provides Kotlin extensions and top-level helpers on String and CharSequence, each of which ends
 * in one call to a static function on StringOps, StringMatcher, SequenceMatcher or TextBlock with
 * fixed extra arguments. Several first build a string argument, either through a loop or through a
 * call to DualKeyCrypt or StringCrypt. The loop walks a StringCursor, turns each character into a
 * code through CharDecoder, shifts that code by keys read from CipherSalt, CipherKey, CipherSeed
 * or CipherTable, and converts it back. The helpers keep no state of their own, and the key
 * sources are queried again on every call. Some top-level functions take an index before the text
 * they act on.
 */
package app.ui

fun String.wordList(): List<String> {
    return StringOps.splitAt(this, 2)
}

fun String.takeFirst(n: Int): String {
    return StringMatcher.takeFirstOf(this, n)
}

infix fun String.commonPrefix(other: String): String {
    return SequenceMatcher.commonPrefixOf(this, other)
}

fun String.splitBy(vararg delims: String): List<String> {
    return SequenceMatcher.splitStrings(this, delims, false, 0, 6, null)
}

fun String.replaceAll(old: String, new: String): String {
    return StringMatcher.replaceAllOf(this, old, new, false, 4, null)
}

infix fun String.containsChar(c: Char): Boolean {
    return SequenceMatcher.containsCharOf(this, c, false, 2, null)
}

/**
 * The caller's mask is forwarded unchanged, in the slot that sibling helpers fill with a constant.
 */
fun CharSequence.indexOfCharIn(c: Char, startAt: Int, mask: Int): Int {
    return SequenceMatcher.indexOfCharInOf(this, c, startAt, false, mask, null)
}

fun CharSequence.hasChar(c: Char): Boolean {
    return SequenceMatcher.hasCharOf(this, c, false, 2, null)
}

fun String.dropChars(n: Int): String {
    return SequenceMatcher.dropCharsOf(this, n, '0')
}

fun String.startsWithIgnoreCase(other: String): Boolean {
    return StringMatcher.startsWithIgnoreCaseOf(this, other, true)
}

fun String.trimEdges(): String {
    return SequenceMatcher.trimEdgesOf(this, '!', null, 2, null)
}

fun String.endsWithSeq(seq: CharSequence): Boolean {
    return SequenceMatcher.endsWithSeqOf(this, seq, false, 2, null)
}

fun String.reverseText(): String {
    return TextBlock.reverseTextOf(this, null, 1, null)
}

fun String.containsSeq(seq: CharSequence): Boolean {
    return SequenceMatcher.containsSeqOf(this, seq, true)
}

fun String.firstCharOrNull(): Char? {
    return StringOps.firstCharOf(this)
}

fun String.splitChars(vararg delim: Char): List<String> {
    return SequenceMatcher.splitChars(this, delim, false, 0, 6, null)
}

/**
 * The getter calls lowerFirstOf on every access, and no result is cached.
 */
val String.lowerFirst: String
    get() = SequenceMatcher.lowerFirstOf(this, '$', null, 2, null)

fun String.equalsFold(other: String): Boolean {
    return StringMatcher.equalsFoldOf(this, other, false, 2, null)
}

fun String.indexOfChar(c: Char, startAt: Int, mask: Int): Int {
    return SequenceMatcher.indexOfCharOf(this, c, startAt, false, mask, null)
}

fun String.isBlankText(): Boolean {
    // 解码内嵌的加密字符串
    val first = (CipherSalt.value() xor 0xffffec15.toInt()).toShort()
    // Both first and step come from the same CipherSalt value XORed with two constants and
    // narrowed to Short, so a change in that value moves both.
    val step = (CipherSalt.value() xor 0xffffa3a5.toInt()).toShort()
    val codes = IntArray("".length)
    val cursor = StringCursor("")
    var i = 0
    while (cursor.hasNext()) {
        val c = cursor.next()
        val decoder = CharDecoder.of(c)
        val code = decoder.toCode(c)
        val mask = CipherTable.keys[i % CipherTable.keys.size]
        // Each code becomes code + (keys[i mod size] XOR (2*first + i*step)). The table cycles, so
        // with a 3-entry table, index 5 uses keys[2]. The Short operands are widened to Int before
        // the arithmetic.
        codes[i] = decoder.fromCode((mask.toInt() xor (first + first + i * step)) + code)
        i++
    }
    // Only the first i codes are used, which is the number the loop wrote.
    return StringMatcher.isBlankTextOf(this, String(codes, 0, i), true)
}

fun String.countLines(): Int {
    return SequenceMatcher.countLinesOf(this)
}

fun String.escapeText(): String {
    // 解码内嵌的加密字符串
    val first = CipherMask.value()
    val second = CipherMask.value()
    // The two CipherMask reads are separate calls, each XORed with its own constant and narrowed
    // to one of the two Short keys that DualKeyCrypt.decode takes.
    return SequenceMatcher.escapeTextOf(
        this,
        DualKeyCrypt.decode("", (first xor 0x6f0f).toShort(), (second xor 0x348c).toShort()),
        null, 2, null
    )
}

fun indexOfFrom(startAt: Int, text: String, str: String, mask: Int): Int {
    return SequenceMatcher.indexOfFromOf(text, str, startAt, false, mask, null)
}

/**
 * Because this is a computed property, the key is read and the loop is rerun on every access.
 */
val CharSequence.isEmptySeq: Boolean
    get() {
        // 解码内嵌的加密字符串
        val key = (CipherKey.value() xor 0xffffadac.toInt()).toShort()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var i = 0
        while (cursor.hasNext()) {
            val c = cursor.next()
            val decoder = CharDecoder.of(c)
            val code = decoder.toCode(c)
            // The amount subtracted grows by one per position: with key 3, index 0 subtracts 6 and
            // index 4 subtracts 10.
            codes[i] = decoder.fromCode(code - (key + key + i))
            i++
        }
        return SequenceMatcher.isEmptySeqOf(this, String(codes, 0, i), false, 2, null)
    }

fun String.replaceChar(old: Char, new: Char): String {
    return StringMatcher.replaceCharOf(this, old, new, false, 4, null)
}

fun String.endsWithText(other: String): Boolean {
    return StringMatcher.endsWithTextOf(this, other, false, 2, null)
}

/**
 * The index comes first in this signature, but it is passed to matchAtOf after text and token.
 */
fun matchAt(index: Int, text: String, token: String): Boolean {
    return StringMatcher.matchAtOf(text, token, index, false, 4, null)
}

fun String.endsWithChar(c: Char): Boolean {
    return SequenceMatcher.endsWithCharOf(this, c, false, 2, null)
}

fun String.subRange(start: Int, end: Int, clamp: RangeOption): CharSequence {
    return SequenceMatcher.subRangeOf(this, start, end, clamp)
}

fun randomChar(rng: Random2): Char {
    // 解码内嵌的加密字符串
    val key = (CipherKey.value() xor 0xfffff2a0.toInt()).toShort()
    val codes = IntArray("".length)
    val cursor = StringCursor("")
    var i = 0
    while (cursor.hasNext()) {
        val c = cursor.next()
        val decoder = CharDecoder.of(c)
        // Unlike isEmptySeq, the key is counted only once here, so with key 3, index 4 subtracts
        // 7.
        codes[i] = decoder.fromCode(decoder.toCode(c) - (key + i))
        i++
    }
    return StringOps.randomCharOf(String(codes, 0, i), rng)
}

/**
 * receiverOffset indexes text, while otherText is always compared from offset 0.
 */
fun regionMatchesAt(receiverOffset: Int, text: String, otherText: String, length: Int): Boolean {
    return StringMatcher.regionMatchesAtOf(text, receiverOffset, otherText, 0, length, true)
}

fun String.joinText(other: String): String {
    return SequenceMatcher.joinTextOf(this, other, null, 2, null)
}

fun String.asCharSeq(): CharSequence {
    return SequenceMatcher.asCharSeqOf(this)
}

fun String.compareText(other: String): Int {
    return SequenceMatcher.compareTextOf(this, other, 0, false, 6, null)
}

fun String.regionMatches(thisOffset: Int, other: String, otherOffset: Int, length: Int): Boolean {
    return StringMatcher.regionMatchesOf(this, thisOffset, other, otherOffset, length, false, 16, null)
}

/**
 * This uses the same parameter order as matchAt, but startsAtOf takes a single true flag instead
 * of three trailing arguments.
 */
fun startsAt(index: Int, text: String, token: String): Boolean {
    return StringMatcher.startsAtOf(text, token, index, true)
}

fun String.normalizeText(): String {
    return SequenceMatcher.normalizeTextOf(this, '.', "")
}

fun String.containsText(other: String): Boolean {
    return StringMatcher.containsTextOf(this, other, true)
}

fun String.prefixWith(other: String): String {
    return SequenceMatcher.prefixWithOf(this, other)
}

fun CharSequence.forEachChar(action: CharCallback) {
    StringOps.forEachCharOf(this, action)
}

fun String.stripMarks(): String {
    // 解码内嵌的加密字符串
    val key = (CipherSeed.value() xor 0xa0b).toShort()
    val codes = IntArray("".length)
    val cursor = StringCursor("")
    var i = 0
    while (cursor.hasNext()) {
        val c = cursor.next()
        val decoder = CharDecoder.of(c)
        val code = decoder.toCode(c)
        val mask = CipherTable.keys[i % CipherTable.keys.size]
        // The amount subtracted is the cycled table key XOR (key + i), so with key 10, index 1
        // XORs keys[1] with 11.
        codes[i] = decoder.fromCode(code - (mask.toInt() xor (key + i)))
        i++
    }
    return SequenceMatcher.stripMarksOf(this, String(codes, 0, i), null, 2, null)
}

/**
 * The StringCrypt key is CipherBase.value() XOR a constant, narrowed to Short, and it is
 * recomputed on every call.
 */
fun String.cleanText(): String =
    SequenceMatcher.cleanTextOf(this, StringCrypt.decode("", (CipherBase.value() xor 0x4c6e).toShort()))
