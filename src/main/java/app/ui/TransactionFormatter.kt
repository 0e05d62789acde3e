/*
 * Builds display text for transactions. The four top-level helpers each pass a fixed key and one
 * argument to dispatch, which picks a branch from the key's remainder against a runtime divisor.
 * Two branches map an enum ordinal through GattOperationSwitchMaps to a kind and rebuild an
 * interned string with per-kind arithmetic. The other two join the statusText or kindText result
 * with an item's label. transactionLines gathers a SingleTransaction's lines, including that
 * joined text.
 */
package app.ui

import com.weltatro.cava.orderdetails.MultiTransactionItem
import com.weltatro.cava.orderdetails.SingleTransaction

// Picks the branch from the key and returns its text, or null for a key with no branch.
fun dispatch(i: Int, vararg os: Any?): Any? {
    // Each when arm assigns s, and the unmatched remainder returns null before reaching it.
    val s: String?
    when (i % (0x866613cd.toInt() xor DispatchKey.value())) {
        1 -> {
            // os[0] must be a GattServerOperation or null; any other type fails the cast, and an
            // empty os throws on the index.
            val operation = os[0] as GattServerOperation?
            val kind = if (operation == null) -1 else GattOperationSwitchMaps.serverOperationMap[operation.ordinal]
            s = when (kind) {
                -1 -> ""
                1 -> {
                    // Truncating to Short and widening back sign-extends, so the key lies in
                    // -32768..32767.
                    val key = (MaskKey.value() xor 0x2ada).toShort().toInt()
                    // The array is sized by the literal's char count, which is never below its
                    // code point count, so writes by index stay in bounds.
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var index = 0
                    while (reader.hasMore()) {
                        val codePoint = reader.nextCodePoint()
                        val codec = CharCodec.forCodePoint(codePoint)
                        val decoded = codec.toValue(codePoint)
                        // sum starts at twice the key, then the carry loop adds index: key 3 and
                        // index 5 give 6 + 5 = 11.
                        var sum = key + key
                        var carry = index
                        // Adds by repeated xor and shifted carry.
                        while (carry != 0) {
                            val partial = sum xor carry
                            carry = (sum and carry) shl 1
                            sum = partial
                        }
                        // (a and b) + (a or b) equals a + b, so sum 11 and value 4 give 0 + 15 =
                        // 15.
                        codes[index] = codec.fromValue((sum and decoded) + (sum or decoded))
                        index++
                    }
                    // Only the first index slots hold code points, so the string is cut to that
                    // count before interning.
                    StringPool.intern(String(codes, 0, index))
                }
                2 -> {
                    val seed = OffsetKey.value()
                    StringPool.intern(
                        SingleKeyDecoder.decode("", ((seed or 0x5d57) and (seed.inv() or 23895.inv())).toShort())
                    )
                }
                3, 4 -> {
                    val seed = MaskKey.value()
                    StringPool.intern(
                        TableDecoder.decode("", ((54.inv() and seed) or (seed.inv() and 0x36)).toShort())
                    )
                }
                // PairKeyDecoder gets two Short keys, each CipherKey.value() xored with its own
                // mask.
                5 -> StringPool.intern(
                    PairKeyDecoder.decode(
                        "",
                        (CipherKey.value() xor 0xffff916b.toInt()).toShort(),
                        (CipherKey.value() xor 0xffffd457.toInt()).toShort()
                    )
                )
                else -> throw IllegalKindException()
            }
        }
        2 -> {
            // Mirrors branch 1 for TransactionStatus, indexing operationMap; a null status and
            // kinds 6, 7 and 8 all return the constant.
            val status = os[0] as TransactionStatus?
            s = when (if (status == null) -1 else GattOperationSwitchMaps.operationMap[status.ordinal]) {
                -1, 6, 7, 8 -> ""
                1 -> {
                    val seed = OffsetKey.value()
                    // Equals seed xor 0x9a3, as 2467 is 0x9a3.
                    val key = ((2467.inv() and seed) or (seed.inv() and 0x9a3)).toShort().toInt()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var index = 0
                    while (reader.hasMore()) {
                        val codePoint = reader.nextCodePoint()
                        val codec = CharCodec.forCodePoint(codePoint)
                        var decoded = codec.toValue(codePoint)
                        // doubled is 2 * key and shifted is 3 * key, so sum is 3 * key + index;
                        // key 2 and index 1 give 7, and the loop then adds value 5 for 12.
                        val doubled = (key and key) + (key or key)
                        val shifted = (doubled and key) + (doubled or key)
                        var sum = (shifted and index) + (shifted or index)
                        while (decoded != 0) {
                            val partial = sum xor decoded
                            decoded = (sum and decoded) shl 1
                            sum = partial
                        }
                        codes[index] = codec.fromValue(sum)
                        index++
                    }
                    StringPool.intern(String(codes, 0, index))
                }
                2 -> {
                    // offset is added to each position's stride product below.
                    val offset = (StrideKey.value() xor 0xffff8732.toInt()).toShort().toInt()
                    val seed = StrideKey.value()
                    // 27595 equals 0x6bcb, so this is the bitwise complement of seed xor 0x6bcb.
                    val stride = (((-27596).inv() and seed) or (seed.inv() and 0x6bcb.inv())).toShort().toInt()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var index = 0
                    while (reader.hasMore()) {
                        val codePoint = reader.nextCodePoint()
                        val codec = CharCodec.forCodePoint(codePoint)
                        val decoded = codec.toValue(codePoint)
                        // The table repeats by position modulo its size.
                        val tableValue = TableDecoder.table[index % TableDecoder.table.size].toInt()
                        // The carry loop adds offset, so sum is index * stride + offset.
                        var sum = index * stride
                        var carry = offset
                        while (carry != 0) {
                            val partial = sum xor carry
                            carry = (sum and carry) shl 1
                            sum = partial
                        }
                        // (t or s) and (t.inv() or s.inv()) is t xor s, which is subtracted from
                        // the value: t 5 and s 3 give 5 - 6 = -1.
                        codes[index] = codec.fromValue(decoded - ((tableValue or sum) and (tableValue.inv() or sum.inv())))
                        index++
                    }
                    StringPool.intern(String(codes, 0, index))
                }
                3, 4 -> {
                    val key = (ShiftKey.value() xor 0xffffe25d.toInt()).toShort().toInt()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var index = 0
                    while (reader.hasMore()) {
                        val codePoint = reader.nextCodePoint()
                        val codec = CharCodec.forCodePoint(codePoint)
                        var decoded = codec.toValue(codePoint)
                        val tableValue = TableDecoder.table[index % TableDecoder.table.size].toInt()
                        val doubled = (key and key) + (key or key)
                        val mixed = (doubled and index) + (doubled or index)
                        // sum is the table entry xored with 2 * key + index, and the loop then
                        // adds the code point value.
                        var sum = (tableValue or mixed) and (tableValue.inv() or mixed.inv())
                        while (decoded != 0) {
                            val partial = sum xor decoded
                            decoded = (sum and decoded) shl 1
                            sum = partial
                        }
                        codes[index] = codec.fromValue(sum)
                        // (i and 1) + (i or 1) is i + 1: 2 gives 0 + 3 = 3, and 3 gives 1 + 3 = 4.
                        index = (index and 1) + (index or 1)
                    }
                    StringPool.intern(String(codes, 0, index))
                }
                5 -> {
                    val firstSeed = DispatchKey.value()
                    // first is seed xor 0x4826 and second is seed xor 0x6b67, each cut to Short;
                    // both read DispatchKey.value() separately.
                    val first = ((firstSeed or 0x4826) and (firstSeed.inv() or 18470.inv())).toShort().toInt()
                    val secondSeed = DispatchKey.value()
                    val second = ((secondSeed or 0x6b67) and (secondSeed.inv() or 27495.inv())).toShort().toInt()
                    val codes = IntArray("".length)
                    val reader = CodePointReader("")
                    var index = 0
                    while (reader.hasMore()) {
                        val codePoint = reader.nextCodePoint()
                        val codec = CharCodec.forCodePoint(codePoint)
                        var decoded = codec.toValue(codePoint)
                        // The three carry loops add index, the value and second to first, so sum
                        // is first + index + value + second.
                        var sum = first
                        var carry = index
                        while (carry != 0) {
                            val partial = sum xor carry
                            carry = (sum and carry) shl 1
                            sum = partial
                        }
                        while (decoded != 0) {
                            val partial = sum xor decoded
                            decoded = (sum and decoded) shl 1
                            sum = partial
                        }
                        var extra = second
                        while (extra != 0) {
                            val partial = sum xor extra
                            extra = (sum and extra) shl 1
                            sum = partial
                        }
                        codes[index] = codec.fromValue(sum)
                        index = (index and 1) + (index or 1)
                    }
                    StringPool.intern(String(codes, 0, index))
                }
                else -> throw IllegalKindException()
            }
        }
        3 -> {
            // os[0] must be a non-null MultiTransactionItem; with no label the branch gives null,
            // so the status text is never joined alone.
            val item = os[0] as MultiTransactionItem
            val label = item.label
            s = if (label != null) TextJoiner.join(statusText(item.operation), label) else null
        }
        4 -> {
            // Same rule for SingleTransaction, joining kindText of its kind with the label.
            val transaction = os[0] as SingleTransaction
            val label = transaction.label
            s = if (label != null) TextJoiner.join(kindText(transaction.kind), label) else null
        }
        else -> return null
    }
    return s
}

/**
 * Appends in fixed order reference, description, the joined transactionText, then displayName,
 * each through addIfNotNull.
 */
fun SingleTransaction.transactionLines(): List<String> {
    val list = ArrayList<String>()
    CollectionHelpers.addIfNotNull(list, reference)
    CollectionHelpers.addIfNotNull(list, description)
    CollectionHelpers.addIfNotNull(list, transactionText(this))
    CollectionHelpers.addIfNotNull(list, displayName)
    return list
}

/**
 * Each helper casts dispatch's result to String?, so a key whose remainder reaches the batch or
 * any non-string branch would fail the cast, while an unmatched remainder gives null.
 */
fun statusText(operation: GattServerOperation?): String? = dispatch(651015, operation) as String?

fun kindText(status: TransactionStatus?): String? = dispatch(312223, status) as String?

fun multiItemText(item: MultiTransactionItem): String? = dispatch(471656, item) as String?

fun transactionText(transaction: SingleTransaction): String? = dispatch(358726, transaction) as String?
