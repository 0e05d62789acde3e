package app.ui

import java.net.URI

/**
 * A link the start page was opened with, split into its parts (StartupActivity's processIntent); a malformed link
 * throws IllegalArgumentException. This name's barcode-parser form (UrlParser.java) is out of the build.
 */
class UrlParser(url: String) {
    private val uri: URI = URI.create(url)

    fun getScheme(): String? = uri.scheme

    fun getPath(): String? = uri.path
}
