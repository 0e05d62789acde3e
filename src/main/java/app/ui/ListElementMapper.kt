/*
 * Maps an index to the list element at that position, passed through f.
 */
package app.ui

private class ListElementMapper(
    private val f: SingleArgFunction<AudioRequester, AudioRequester>, val list: List<AudioRequester>
) : SingleArgFunction<Int, AudioRequester> {
    operator fun get(index: Int) = f(list[index])

    override fun invoke(index: Int) = get(index)
}
