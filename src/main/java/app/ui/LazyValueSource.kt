package app.ui

/**
 * Supplies the value held by [source].
 */
class LazyValueSource(val source: Lazy2) : () -> Event2 {
    override operator fun invoke(): Event2 {
        return Lazy2.of(source).getValue()
    }
}
