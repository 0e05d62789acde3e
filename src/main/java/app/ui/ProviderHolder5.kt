/*
 * Exposes OkioDeprecated and DeprecatedStringSizes through the properties of a single object.
 */
package app.ui

object ProviderHolder5 {
    val okio = OkioDeprecated
    val stringSizes = DeprecatedStringSizes
}
