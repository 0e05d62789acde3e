/*
 * A LinearLayout row with a title and a value. Each constructor inflates the row layout with
 * attachToRoot true, so the returned view is this layout and the lookups search its new children.
 * setContent fills both views: a null title is replaced by a fallback decoded at run time and
 * shown in bold, and any other title gets a decoded suffix appended.
 */
package com.weltatro.bus.activities.widgets.ttbs

import android.content.Context
import android.graphics.Typeface
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.CharDecoder
import app.ui.LayoutIds
import app.ui.Obfuscate
import app.ui.ResourceIds
import app.ui.SeedSource
import app.ui.SeededRandom
import app.ui.StringCursor
import app.ui.SuffixDecoder

@Obfuscate
class TtbsListItem : LinearLayout {
    val titleView: TextView
    val valueView: TextView
    constructor(context: Context) : super(context) {
        val view = LayoutInflater.from(context).inflate(LayoutIds.ttbs_list_item_layout, this, true)
        titleView = view.findViewById(ResourceIds.list_item_title)
        valueView = view.findViewById(ResourceIds.list_item_value)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(LayoutIds.ttbs_list_item_layout, this, true)
        titleView = view.findViewById(ResourceIds.list_item_title)
        valueView = view.findViewById(ResourceIds.list_item_value)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val view = LayoutInflater.from(context).inflate(LayoutIds.ttbs_list_item_layout, this, true)
        titleView = view.findViewById(ResourceIds.list_item_title)
        valueView = view.findViewById(ResourceIds.list_item_value)
    }

    fun setContent(title: String?, value: Spanned?) {
        if (title == null) {
            // Decodes the fallback title character by character
            val key = (SeedSource.seed() xor 0x5914).toShort()
            val codePoints = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val encoded = cursor.next()
                val decoder = CharDecoder.of(encoded)
                val decodedValue = decoder.toValue(encoded)
                codePoints[index] = decoder.fromValue(decodedValue - (key + index))
                index++
            }
            titleView.text = String(codePoints, 0, index)
            // Passing the current typeface keeps its family and adds bold. The non-null branch
            // does not set the typeface, so bold stays on this view after a later call.
            titleView.setTypeface(titleView.typeface, Typeface.BOLD)
        } else {
            val seed = SeededRandom.seed()
            // The suffix key is the SeededRandom seed XORed with a constant and narrowed to Short.
            titleView.text = title + SuffixDecoder.decode("", (seed xor 0xffffdd6d.toInt()).toShort())
        }
        // The value is a Spanned, so any styling spans are kept; a null value leaves the TextView
        // showing empty text.
        valueView.text = value
    }
}
