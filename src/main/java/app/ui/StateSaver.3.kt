package app.ui

/**
 * Converts a value to a form that can be saved and restores it from that form.
 */
interface StateSaver<Original : Any, Saveable : Any> :
    ObjectConverter<Original, Saveable> {

    /**
     * Returns the original value restored from [value].
     */
    override fun restore(value: Saveable): Original?

    /**
     * Returns the saveable form of [value].
     */
    override fun Matcher2.save(value: Original): Saveable?
}
