/*
 * Defines an exception for a fragment transition that keeps the target fragment and the request
 * code, and passes the source fragment to FragmentException. buildMessage assembles the message
 * from four text pieces. Each piece is decoded with its own key derived from a seed and an offset
 * that depends on the character position. The pieces are interleaved with the source and target
 * fragments, and MessageJoiner adds the request code to form the final string.
 */
package app.ui

import androidx.fragment.app.Fragment

internal class FragmentTransition(
    from: Fragment,
    val to: Fragment,
    val requestCode: Int
) : FragmentException(from, buildMessage(from, to, requestCode)) {

    private companion object {
        // Assembles the message around both fragments and the request code.
        fun buildMessage(from: Fragment, to: Fragment, requestCode: Int): String {
            val firstKey = (RuntimeSeed.value() xor 0x7598).toShort()
            val firstCodes = IntArray("".length)
            val firstCursor = StringCursor("")
            var firstLength = 0
            while (firstCursor.hasNext()) {
                val c = firstCursor.nextCode()
                val shifter = CharShifter.of(c)
                // Each code is shifted down by twice the key plus its index. For key 3 at index 2,
                // that subtracts 8.
                firstCodes[firstLength] = shifter.charOf(shifter.codeOf(c) - (firstKey + firstKey + firstLength))
                firstLength++
            }
            val builder = StringBuilder(String(firstCodes, 0, firstLength)).append(from)

            val secondKey = (TextSeed.value() xor 0x97d).toShort()
            val secondCodes = IntArray("".length)
            val secondCursor = StringCursor("")
            var secondLength = 0
            while (secondCursor.hasNext()) {
                val c = secondCursor.nextCode()
                val shifter = CharShifter.of(c)
                // This piece subtracts key XOR index instead, so the character at index 0 is
                // shifted by the key itself.
                secondCodes[secondLength] = shifter.charOf(shifter.codeOf(c) - (secondKey.toInt() xor secondLength))
                secondLength++
            }
            builder.append(String(secondCodes, 0, secondLength)).append(to)

            val thirdKey = (RuntimeSeed.value() xor 0x14ef).toShort()
            val thirdCodes = IntArray("".length)
            val thirdCursor = StringCursor("")
            var thirdLength = 0
            while (thirdCursor.hasNext()) {
                val c = thirdCursor.nextCode()
                val shifter = CharShifter.of(c)
                // The third piece adds instead of subtracting: twice the key plus the index.
                thirdCodes[thirdLength] = shifter.charOf(thirdKey + thirdKey + thirdLength + shifter.codeOf(c))
                thirdLength++
            }
            builder.append(String(thirdCodes, 0, thirdLength))

            // The last piece takes both a key and an extra offset from the same seed, and adds
            // both along with the index.
            val lastKey = (LabelSeed.value() xor 0xffff8546.toInt()).toShort()
            val lastOffset = (LabelSeed.value() xor 0xffff8a41.toInt()).toShort()
            val lastCodes = IntArray("".length)
            val lastCursor = StringCursor("")
            var lastLength = 0
            while (lastCursor.hasNext()) {
                val c = lastCursor.nextCode()
                val shifter = CharShifter.of(c)
                lastCodes[lastLength] = shifter.charOf(lastKey + lastLength + shifter.codeOf(c) + lastOffset)
                lastLength++
            }
            return MessageJoiner.join(builder, String(lastCodes, 0, lastLength), requestCode)
        }
    }
}
