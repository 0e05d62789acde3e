/*
 * Looks up a Charset by name through Charset.forName, which throws for unsupported names.
 */
package app.ui

import java.nio.charset.Charset

public fun charset(name: String): Charset {
    return Charset.forName(name)
}
