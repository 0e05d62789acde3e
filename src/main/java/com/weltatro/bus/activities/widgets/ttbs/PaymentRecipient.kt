/*
 * A ConstraintLayout row that shows a payment recipient's name, detail, optional extra line and
 * icon. Each of the three constructors inflates the same layout into this view and binds the four
 * child views. It then sets the icon's content description from text decoded at run time and
 * passed through TextResolver. The constructors differ only in how that text's keys are derived.
 * Callers then fill the row through the setters, and setExtra and showIcon also switch visibility.
 */
package com.weltatro.bus.activities.widgets.ttbs

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.CharDecoder
import app.ui.LayoutIds
import app.ui.Obfuscate
import app.ui.ResourceIds
import app.ui.SeedGenerator
import app.ui.SeededRandom
import app.ui.SlotStore
import app.ui.StringCursor
import app.ui.StringDecoder
import app.ui.TextDecoder
import common.TextResolver

@Obfuscate
class PaymentRecipient : ConstraintLayout {
    val nameView: TextView
    val detailView: TextView
    val extraView: TextView
    val iconView: ImageView
    /**
     * Holds the last value passed to showIcon; until that call, the icon shows whatever visibility
     * the layout gives it.
     */
    var iconVisible = false
    constructor(context: Context) : super(context) {
        val view = inflate(context, LayoutIds.payment_recipient_layout, this)
        nameView = view.findViewById(ResourceIds.recipient_name)
        detailView = view.findViewById(ResourceIds.recipient_detail)
        extraView = view.findViewById(ResourceIds.recipient_extra)
        iconView = view.findViewById(ResourceIds.recipient_icon)
        // Decodes the icon's content description character by character
        val key = (SlotStore.seed() xor 0x26b).toShort()
        val codePoints = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val encoded = cursor.next()
            val decoder = CharDecoder.of(encoded)
            val decodedValue = decoder.toValue(encoded)
            // The index is both the array slot and part of the shift, so moving index++ earlier
            // would change every character and skip slot 0.
            codePoints[index] = decoder.fromValue(decodedValue - (key + key + key + index))
            index++
        }
        // Only the first index slots are used, which are the ones the loop filled.
        iconView.contentDescription = TextResolver.resolve(String(codePoints, 0, index))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = inflate(context, LayoutIds.payment_recipient_layout, this)
        nameView = view.findViewById(ResourceIds.recipient_name)
        detailView = view.findViewById(ResourceIds.recipient_detail)
        extraView = view.findViewById(ResourceIds.recipient_extra)
        iconView = view.findViewById(ResourceIds.recipient_icon)
        // Both keys come from separate SeedGenerator.seed() calls, each XORed with its own
        // constant and truncated to Short before StringDecoder uses them.
        val firstKey = (SeedGenerator.seed() xor 0xffffd0ba.toInt()).toShort()
        val seed = SeedGenerator.seed()
        iconView.contentDescription = TextResolver.resolve(
            StringDecoder.decode("", firstKey, (seed xor 0xffffc6a9.toInt()).toShort())
        )
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val view = inflate(context, LayoutIds.payment_recipient_layout, this)
        nameView = view.findViewById(ResourceIds.recipient_name)
        detailView = view.findViewById(ResourceIds.recipient_detail)
        extraView = view.findViewById(ResourceIds.recipient_extra)
        iconView = view.findViewById(ResourceIds.recipient_icon)
        // Same pattern as the constructor above, but with SeededRandom seeds and TextDecoder.
        val seed = SeededRandom.seed()
        iconView.contentDescription = TextResolver.resolve(
            TextDecoder.decode(
                "",
                (seed xor 0xffff917c.toInt()).toShort(),
                (SeededRandom.seed() xor 0xffffb42e.toInt()).toShort()
            )
        )
    }

    fun showIcon(show: Boolean) {
        iconVisible = show
        // GONE rather than INVISIBLE, so a hidden icon gives up its space in the constraint
        // layout.
        iconView.visibility = if (iconVisible) View.VISIBLE else View.GONE
    }

    fun setName(name: String) {
        nameView.text = name
    }

    fun setDetail(detail: String) {
        detailView.text = detail
    }

    fun setExtra(extra: String) {
        extraView.text = extra
        // An empty extra string collapses the row's third line entirely; any non-empty text makes
        // it visible again.
        extraView.visibility = if (extra.isEmpty()) View.GONE else View.VISIBLE
    }
}
