package app.ui

class StringWrapperMapper : SingleArgFunction<Any?, DialogData> {
    override fun invoke(p1: Any?): DialogData {
        val text = p1 as String?
        Objects2.requireNonNullString(text)
        return DialogData(text)
    }

    companion object {
        @JvmField
        val INSTANCE = StringWrapperMapper()
    }
}
