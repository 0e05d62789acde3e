/*
 * fromValue and toValue return their input; forCode ignores its argument and returns a new mapper.
 */
package app.ui

class CodeMapper {
    fun fromValue(c: Int): Int = c
    fun toValue(c: Int): Int = c
    companion object {
        @JvmStatic fun forCode(c: Int): CodeMapper = CodeMapper()
    }
}
