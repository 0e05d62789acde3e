package app.ui

/**
 * Returns the converter from StateCache.createConverter, calling it on every request.
 */
class ItemFactory4 {
    fun converter(): ObjectConverter<StateCache, *> = StateCache.createConverter()
}
