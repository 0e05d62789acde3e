/*
 * Wraps a ClipData and exposes both the data and text built from its description.
 */
package app.ui

import android.content.ClipData

class ClipDataWrapper(
    private val data: ClipData
) {

    fun getText(): SpanText? = ClipDescriptions.fromClipData(data.description)

    fun getClipData(): ClipData = data
}
