/*
 * Extends BoundsProvider2 with an enabled flag, plain and encoded labels, and a tagged string, and
 * restates bounds() as returning a Rect.
 */
package app.ui

import android.graphics.Rect

interface WindowInfo : BoundsProvider2 {
    fun isEnabled(): Boolean
    fun labelText(): LabelText
    fun encodedLabel(): EncodedLabel
    override fun bounds(): Rect
    fun taggedString(): TaggedString
}
