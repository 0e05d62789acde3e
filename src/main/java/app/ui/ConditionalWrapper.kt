/*
 * Appends an EntryTypeAdapter to the modifier chain when FeatureFlags is enabled; otherwise it
 * returns the modifier unchanged.
 */
package app.ui

object ConditionalWrapper {
    @JvmStatic
    fun wrapIfEnabled(modifier: Modifier): Modifier {
        val isEnabled = FeatureFlags.isEnabled()
        return if (isEnabled) {
            val result = modifier.then(EntryTypeAdapter())
            result
        } else {
            modifier
        }
    }

}
