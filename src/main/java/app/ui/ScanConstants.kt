/*
 * Holds a string built from SeedSource with a per-character shift, plus a helper that gives a
 * TaskSource the empty placeholder node.
 */
package app.ui

// Decoded once at class initialization from an encoded literal.
@JvmField
val decoded: String = run {
    val mask = SeedSource.value() xor ((1110369733.inv() and 0x5f54a85d) or (1599383645.inv() and 0x422ee5c5))
    val seed = SeedSource.value()
    val key = ((seed or mask) and (seed.inv() or mask.inv())).toShort()
    val codes = IntArray("".length)
    val reader = CodePointReader("")
    var index = 0
    while (reader.hasNext()) {
        val code = reader.nextCode()
        val shifter = CharShifter.forCode(code)
        // Steps back in the shifter's alphabet by key xor index, so each position gets its own
        // shift.
        codes[index] = shifter.charAt(shifter.indexOf(code) - (key.toInt() xor index))
        index++
    }
    String(codes, 0, index)
}

fun setTask(taskSource: TaskSource) {
    return taskSource.setTask(PlaceholderNode.EMPTY)
}
