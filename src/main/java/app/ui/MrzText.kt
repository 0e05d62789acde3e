package app.ui

/**
 * A machine readable zone that the MRZ capture read off the recognized text: its lines (a passport's 2 of 44
 * characters, an ID card's 3 of 30) and the document they are of.
 */
class MrzText(lines: List<String>, private val type: DocumentType) : OcrScanResult {
    val lines: MutableList<String> = lines.toMutableList()

    override fun documentType(): DocumentType = type

    /** Drops the zone's text (it names the holder) once the screen no longer keeps it. */
    override fun release() = lines.clear()

    /** Whether the zone was read whole: the check digits of its document number, birth and expiry dates hold. */
    override fun isEnabled(): Boolean {
        if (lines.size != type.lineCount) return false
        val fields = when (type) {
            DocumentType.PASSPORT -> listOf(lines[1] to 0..9, lines[1] to 13..19, lines[1] to 21..27)
            DocumentType.ID_CARD -> listOf(lines[0] to 5..14, lines[1] to 0..6, lines[1] to 8..14)
        }
        return fields.all { (line, range) -> checkDigit(line.substring(range.first, range.last)) == digit(line[range.last]) }
    }

    /** Whether [other] read the same zone. */
    override fun overlaps(other: OcrScanResult?): Boolean = other is MrzText && other.lines == lines

    companion object {
        private val LINE = Regex("[A-Z0-9<]+")

        /** The zone among the recognized lines: the document's number of lines of its length, one below the other. */
        @JvmStatic
        fun find(textLines: List<String>): MrzText? {
            val candidates = textLines.map { it.replace(" ", "").replace('«', '<').uppercase() }
            for (type in DocumentType.values()) {
                for (start in 0..candidates.size - type.lineCount) {
                    val zone = candidates.subList(start, start + type.lineCount)
                    if (zone.all { it.length == type.lineLength && LINE.matches(it) }) return MrzText(zone, type)
                }
            }
            return null
        }

        private fun digit(c: Char): Int = when (c) {
            in '0'..'9' -> c - '0'
            in 'A'..'Z' -> c - 'A' + 10
            else -> 0
        }

        /** ICAO 9303's check digit: the weighted sum (7, 3, 1) of the characters' values, modulo 10. */
        private fun checkDigit(field: String): Int =
            field.foldIndexed(0) { i, sum, c -> sum + digit(c) * intArrayOf(7, 3, 1)[i % 3] } % 10
    }
}
