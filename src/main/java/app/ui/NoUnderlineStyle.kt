/*
 * A span type that has no visible effect on the text it covers.
 */
package app.ui

import android.text.TextPaint
import android.text.style.CharacterStyle

class NoUnderlineStyle() : CharacterStyle() {

    override fun updateDrawState(textPaint: TextPaint) {
        // Leaves the paint unchanged.
    }
}
