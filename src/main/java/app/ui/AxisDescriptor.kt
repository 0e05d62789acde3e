/*
 * Passes three int arguments to a NodeApplier and names each of those slots. execute reads
 * positions 0, 1 and 2 of OperationArgs and hands them to applyInts in that order. describe
 * rebuilds the text for indexes 0 to 2 from keys read from KeyShift and KeyOffset, and leaves
 * other indexes to the parent.
 */
package app.ui

/** Passes its three int arguments on to the target. */
object AxisDescriptor : AbstractRangeSpec(3) {

    fun firstIndex(): Int = 0

    fun secondIndex(): Int = 1

    fun thirdIndex(): Int = 2

    override fun execute(
            args: OperationArgs,
            target: NodeApplier<*>,
            slots: SlotAccess,
            tracker: RememberTracker,
    ) {
        target.applyInts(args.getInt(0), args.getInt(1), args.getInt(2))
    }

    override fun describe(objectIndex: Int): String {
        return when (objectIndex) {
            0 -> {
                // Decodes the stored name code point by code point.
                val first = (KeyShift.value() xor 0xffff92b4.toInt()).toShort()
                val second = (KeyShift.value() xor 0xffff9759.toInt()).toShort()
                // One int per UTF-16 char is enough, because each code point uses at least one
                // char, so count stays inside the array.
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasNext()) {
                    val codePoint = reader.next()
                    val mapper = CharMapper.of(codePoint)
                    // Each code moves by first plus second plus its position, so the fourth code
                    // point (count 3) moves by first + second + 3.
                    codes[count] = mapper.fromCode(first + count + mapper.toCode(codePoint) + second)
                    count++
                }
                String(codes, 0, count)
            }
            1 -> ShortKeyDecoder.decode("", (KeyOffset.value() xor 0x495b).toShort())
            2 ->
                    PairKeyDecoder.decode(
                            "",
                            (KeyShift.value() xor 0xffffd69f.toInt()).toShort(),
                            (KeyShift.value() xor 0xffffe761.toInt()).toShort()
                    )
            else -> super.describe(objectIndex)
        }
    }
}
