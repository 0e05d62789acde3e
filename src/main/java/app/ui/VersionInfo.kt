/*
 * Holds a major and minor number with four text fields and derives three flags once at
 * construction. toString and appendTo render the values as indented, labelled lines. The companion
 * keeps one shared instance whose major and minor are both Int.MAX_VALUE.
 */
package app.ui

internal class VersionInfo(
    val major: Int,
    val minor: Int,
    val label: String,
    val title: String,
    val subtitle: String,
    val note: String,
) {
    /**
     * Both numbers must be Int.MAX_VALUE; a major of Int.MAX_VALUE with minor 3 is not unknown.
     */
    val isUnknown: Boolean = major == Int.MAX_VALUE && minor == Int.MAX_VALUE
    /**
     * A title of one character such as "A" still counts as no text, provided subtitle and note are
     * empty.
     */
    val hasNoText: Boolean = subtitle.isEmpty() && note.isEmpty() && title.length <= 1
    /**
     * True if any of the four strings has markup; the checks stop at the first match.
     */
    val hasSpecial: Boolean = TextChecks.hasMarkup(label) || TextChecks.hasMarkup(title) ||
        TextChecks.hasMarkup(subtitle) || TextChecks.hasMarkup(note)

    override fun toString(): String {
        val builder = StringHelper.newBuilder(
            FieldDecoder.decodePair(
                "",
                (SeedStore.value() xor 0x37d0.inv()).toShort(),
                (SeedStore.value() xor 0xffff9867.toInt()).toShort()
            )
        )
        // appendTo writes into the same builder, so the header precedes all field lines and the
        // decoded indent prefixes each of them.
        appendTo(builder, ReflectionUtils2.decodeSingle("", (SeedPool.value() xor 0x5d99).toShort())).append('\n')
        val key = (SeedTable.value() xor 0x83f.inv()).toShort().toInt()
        // Sized by UTF-16 length, which is never below the code point count, so count stays inside
        // the array.
        val codes = IntArray("".length)
        val cursor = CodePointCursor("")
        var count = 0
        // Each code point is shifted back by a position-dependent key.
        while (cursor.hasNext()) {
            val code = cursor.next()
            val shifter = CharShifter.of(code)
            codes[count] = shifter.write(shifter.read(code) - (key + key + key + count))
            count++
        }
        return builder.append(String(codes, 0, count)).toString()
    }

    /**
     * Mutates and returns the caller's builder so calls can chain. Each field line begins with
     * indent, and every line but the last ends with '\n'.
     */
    fun appendTo(builder: StringBuilder, indent: String): StringBuilder {
        builder.append(indent)
        builder.append(
            ReflectionUtils2.decodeString(
                "",
                (SeedBox.value() xor 0x23bf.inv()).toShort(),
                (SeedBox.value() xor -12853).toShort()
            )
        )
        builder.append(major)

        val tailKey = (SeedCell.value() xor -1538).toShort().toInt()
        val tailCodes = IntArray("".length)
        val tailCursor = CodePointCursor("")
        var tailCount = 0
        while (tailCursor.hasNext()) {
            val code = tailCursor.next()
            val shifter = CharShifter.of(code)
            // Index 3 with a tail key of 5 subtracts 5 + 5 + 3 = 13 from that code point.
            tailCodes[tailCount] = shifter.write(shifter.read(code) - (tailKey + tailKey + tailCount))
            tailCount++
        }
        // Computed once and appended after both major and minor.
        val tail = String(tailCodes, 0, tailCount)
        builder.append(tail)
        builder.append('\n')
        builder.append(indent)

        val minorKey = (SeedBank.value() xor 0x7dfb).toShort().toInt()
        val minorCodes = IntArray("".length)
        val minorCursor = CodePointCursor("")
        var minorCount = 0
        while (minorCursor.hasNext()) {
            val code = minorCursor.next()
            val shifter = CharShifter.of(code)
            // Unlike the other loops, this one subtracts key xor index, e.g. key 6 at index 3
            // subtracts 5.
            minorCodes[minorCount] = shifter.write(shifter.read(code) - (minorKey xor minorCount))
            minorCount++
        }
        builder.append(String(minorCodes, 0, minorCount))
        builder.append(minor)
        builder.append(tail)
        builder.append('\n')
        builder.append(indent)

        val labelKey = (SeedTable.value() xor 0xffffd6c5.toInt()).toShort().toInt()
        val labelCodes = IntArray("".length)
        val labelCursor = CodePointCursor("")
        var labelCount = 0
        while (labelCursor.hasNext()) {
            val code = labelCursor.next()
            val shifter = CharShifter.of(code)
            labelCodes[labelCount] = shifter.write(labelKey + labelKey + labelCount + shifter.read(code))
            labelCount++
        }
        builder.append(String(labelCodes, 0, labelCount))
        builder.append(label)
        // One decoded line end is reused after label, title and subtitle.
        val lineEnd = TextDecoder.decode(
            "",
            (SeedBox.value() xor 0x7e3d.inv()).toShort(),
            (SeedBox.value() xor 0xffffaa68.toInt()).toShort()
        )
        builder.append(lineEnd)
        builder.append('\n')
        builder.append(indent)
        builder.append(LineDecoder.decode("", (SeedBank.value() xor 0x13b5).toShort()))
        builder.append(title)
        builder.append(lineEnd)
        builder.append('\n')
        builder.append(indent)

        val mask = (SeedTable.value() xor 0x19ec.inv()).toShort().toInt()
        val step = (SeedTable.value() xor 0x6b4f.inv()).toShort().toInt()
        val subtitleCodes = IntArray("".length)
        val subtitleCursor = CodePointCursor("")
        var subtitleCount = 0
        while (subtitleCursor.hasNext()) {
            val code = subtitleCursor.next()
            val shifter = CharShifter.of(code)
            // The index wraps with modulo, so positions past the table's size reuse its entries
            // from the start.
            val tableKey = StringCrypt.table[subtitleCount % StringCrypt.table.size].toInt()
            val scaled = subtitleCount * step
            // The subtracted amount is the table entry xor (index times step plus mask), so it
            // changes per position even when table entries repeat.
            subtitleCodes[subtitleCount] = shifter.write(shifter.read(code) - (tableKey xor (scaled + mask)))
            subtitleCount++
        }
        builder.append(String(subtitleCodes, 0, subtitleCount))
        builder.append(subtitle)
        builder.append(lineEnd)
        builder.append('\n')
        builder.append(indent)
        builder.append(FieldDecoder.decode("", (SeedPool.value() xor 0x649b).toShort()))
        builder.append(note)
        // The note line closes with its own decoded suffix and no trailing newline.
        builder.append(
            SuffixDecoder.decode(
                "",
                (SeedBank.value() xor 0x18c2).toShort(),
                (SeedBank.value() xor 0x7465).toShort()
            )
        )
        return builder
    }

    companion object {
        private val UNKNOWN: VersionInfo

        /**
         * Runs once when the companion loads, so every unknownInfo call returns the same instance,
         * whose isUnknown is true.
         */
        init {
            val key = (SeedTable.value() xor 0xffffabc6.toInt()).toShort().toInt()
            val offset = (SeedTable.value() xor -26154).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = CodePointCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val code = cursor.next()
                val shifter = CharShifter.of(code)
                codes[count] = shifter.write(key + count + shifter.read(code) - offset)
                count++
            }
            UNKNOWN = VersionInfo(
                Int.MAX_VALUE,
                Int.MAX_VALUE,
                String(codes, 0, count),
                "",
                "",
                ""
            )
        }

        fun unknownInfo() = UNKNOWN
    }
}
