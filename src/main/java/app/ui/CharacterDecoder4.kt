package app.ui

/**
 * Both methods hand back their argument; of ignores its argument and makes a new instance.
 */
class CharacterDecoder4 {
    fun offset(c: Int): Int = c
    fun transform(c: Int): Int = c
    companion object {
        @JvmStatic fun of(c: Int): CharacterDecoder4 = CharacterDecoder4()
    }
}
