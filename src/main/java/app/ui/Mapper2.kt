package app.ui

/** Maps the core's state codes of a verify code to its [State] ([LocationViewModel5.stateOf]). */
class Mapper2(private val kind: Int) : (Int) -> State {
    override fun invoke(code: Int): State = LocationViewModel5.stateOf(code)
}
