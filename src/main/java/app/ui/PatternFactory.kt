/*
 * Converts a java.util.regex.Pattern into a Kotlin Regex through a static helper.
 */
package app.ui

import java.util.regex.Pattern

public open class PatternFactory : Encoding() {
    public companion object {
        @JvmStatic
        public fun compile(pattern: Pattern): Regex = pattern.toRegex()
    }
}
