package app.ui

object TaskRunner6 {
    // These entry points perform no work
    fun runFirst() {}
    fun runSecond() {}
    fun runThird() {}
    fun runFourth() {}
    fun runFifth() {}
    fun runSixth() {}
}
