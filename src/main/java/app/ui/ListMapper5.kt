package app.ui

/**
 * Maps a List holding an int and a float into an instance of [CounterState2].
 */
internal object ListMapper5 : SingleArgFunction<List<Any?>, CounterState2> {
    override fun invoke(from: List<Any?>): CounterState2 {
        return CounterState2(
            from[0] as Int,
            from[1] as Float,
            ListIndexSupplier(from)
        )
    }
}
