package core

class CodePointMapper {
    fun fromValue(c: Int): Int = c
    fun toValue(c: Int): Int = c
    companion object {
        @JvmStatic fun forCodePoint(c: Int): CodePointMapper = CodePointMapper()
    }
}
