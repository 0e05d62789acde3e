/*
 * Static entry point that builds a CacheControl from a header list by delegating to
 * CacheControlParser, passing the companion itself.
 */
package app.ui

import kotlin.jvm.JvmStatic

open class ResourceFactory {
    companion object {
        @JvmStatic
        fun parse(headers: KeyValueList): CacheControl {
            return CacheControlParser.parse(this, headers)
        }
    }

}
