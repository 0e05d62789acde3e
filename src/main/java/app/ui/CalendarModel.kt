package app.ui

class CalendarModel {
    companion object {
        @JvmStatic fun getSecond(vararg a: Any?): Int = -2040133058
    }
}
