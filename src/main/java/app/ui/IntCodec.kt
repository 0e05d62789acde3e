package app.ui

internal interface IntCodec {
    fun mix(x: Int): Int
    fun rotate(x: Int): Int
    fun fold(x: Int): Int
    fun pack(): Any
    fun scramble(x: Int): Int
}
