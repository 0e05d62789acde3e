/*
 * Copies characters startIndex until endIndex of a string into destination at destinationOffset
 * using java.lang.String.getChars.
 */
package app.ui

internal object CharArrayCopier2 {
    @JvmStatic
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    fun copyChars(source: String, destination: CharArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
        (source as java.lang.String).getChars(startIndex, endIndex, destination, destinationOffset)
    }
}
