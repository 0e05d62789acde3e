package app.ui

import android.text.style.TtsSpan

/**
 * Creates plain text [TtsSpan] instances without additional metadata.
 */
object TtsSpanFactory {
    fun create(tag: Marker8): TtsSpan {
        if (tag !is Tagged3) throw IllegalKindException()
        return build(tag)
    }

    fun build(tagged: Tagged3): TtsSpan {
        return TtsSpan.VerbatimBuilder(tagged.text).build()
    }
}
