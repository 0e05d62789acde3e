package app.ui

class KeyTable {
    val first: Int
        get() = IntMode2.first()
    val second: Int
        get() = IntMode2.second()
    val fill: Int
        get() = IntMode2.fill
    val third: Int
        get() = IntMode2.third()
    val end: Int
        get() = IntMode2.end
}
