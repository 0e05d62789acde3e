package app.ui

/** A seed of hidden-string decoding (GUIDE rule 2): a fixed int. */
object CalendarModel {
    @JvmStatic fun getSecond(): Int = -2040133058
}
