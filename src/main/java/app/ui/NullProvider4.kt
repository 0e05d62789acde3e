package app.ui

/** Provider that always yields `null`. */
internal object NullProvider4 : () -> Null? {
    override fun invoke(): Null? {
        return null
    }
}
