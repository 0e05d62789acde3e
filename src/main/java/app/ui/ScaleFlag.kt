/*
 * Holds a scale and an enabled flag. Its toString joins a decoded prefix, the scale, rebuilt
 * separator text, the flag and a closing parenthesis.
 */
package app.ui

data class ScaleFlag(
    val scale: Float,
    val enabled: Boolean
) {
    override fun toString(): String {
        val builder = StringBuilder(ProcessUtils.decodeText("", (CodeKeys.seedA() xor 0xffffe8b0.toInt()).toShort()))
            .append(scale)
        val mask = (SeedSource2.seedA() xor 0xffff91b5.toInt()).toShort()
        // Rebuilds the text from its shifted code points.
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasNext()) {
            val code = reader.nextCode()
            val shifter = CharShifter.forCode(code)
            codes[index] = shifter.fromValue(
                shifter.toValue(code) - (KeyTable.keys[index % KeyTable.keys.size] xor (mask + index))
            )
            index++
        }
        return StringJoins.appendBooleanAndChar(builder.append(String(codes, 0, index)), enabled, ')')
    }
}
