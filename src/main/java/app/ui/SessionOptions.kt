/*
 * Holds immutable session settings whose flags default to false and whose limits default to null;
 * changed settings come from the data class's generated copy.
 */
package app.ui

data class SessionOptions(
    val enabled: Boolean = false,
    val retryLimit: Int? = null,
    val forced: Boolean = false,
    val timeoutMillis: Int? = null,
    val verbose: Boolean = false,
    val strict: Boolean = false,
) {
    // Returns forced when useForced is set, otherwise verbose
    fun selectFlag(useForced: Boolean): Boolean = if (useForced) forced else verbose

    companion object {
        const val DEFAULT = "";
    }
}
