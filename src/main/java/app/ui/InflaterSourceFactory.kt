/*
 * Builds an InflaterSource, making a fresh Inflater when none is given.
 */
package app.ui

import java.util.zip.Inflater

public object InflaterSources {
    public fun create(source: SourceBuffer, inflater: Inflater = Inflater()): InflaterSource {
        return InflaterSource(source, inflater)
    }
}
