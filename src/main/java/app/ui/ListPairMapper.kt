/*
 * Maps a two-element list, alignment index then flag, to a ConfigValue2.
 */
package app.ui

object ListPairMapper : SingleArgFunction<Any?, ConfigValue2> {
    override fun invoke(item: Any?): ConfigValue2 {
        // Fails on a non-list or a list shorter than two; extra elements are ignored.
        val list = item as List<*>
        return ConfigValue2(
            (list[0] as AlignmentIndex).index,
            list[1] as Boolean
        )
    }
}
