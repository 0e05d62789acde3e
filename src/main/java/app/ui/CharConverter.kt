package app.ui

object CharConverter {
    // Keeps the low 16 bits of the short as a char.
    @JvmStatic
    fun decode(value: Short): Char = (value.toInt() and 0xFFFF).toChar()
}
