/*
 * Creates a key object for name through KeyFactory3, passing the fixed first argument 1.
 */
package app.ui

object PreferenceKeys2 {
    @JvmStatic
    fun key(name: String): Worker = KeyFactory3.create(1, name)

}
